package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class PreviewIssueDao_Impl implements PreviewIssueDao {
  private final RoomDatabase __db;

  public PreviewIssueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class IssueDao_Impl implements IssueDao {
  private final RoomDatabase __db;

  public IssueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

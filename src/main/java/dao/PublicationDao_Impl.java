package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class PublicationDao_Impl implements PublicationDao {
  private final RoomDatabase __db;

  public PublicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Room queries over file_table, mostly scoped to one uid, returning rows newest-first by modify or
 * ordered by size. The docs, voices, videos and pictures finders pick rows by a fixed list of type
 * strings plus inclusive size and modify ranges, while the findDocsBy… group applies only the
 * ranges. Writes go through insert, update and the two delete forms, all against the same table
 * the queries read.
 */
package com.ixdeto.tools.pocketscanner.model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ql.recovery.bean.FileWithType

@Dao
interface FileDao {
    /**
     * Matches uid and path exactly; Room returns null when no row matches, and only the first row
     * read when several do.
     */
    @Query("SELECT * FROM file_table WHERE uid = :uid  and path=:path")
    fun find(uid: Int, path: String): FileWithType?

    @Query("SELECT * FROM file_table WHERE uid = :uid  ORDER BY modify DESC")
    fun getAll(uid: Int): List<FileWithType>

    /**
     * Same ordering as getAll, capped by SQL LIMIT: with limit 5 and 8 matching rows, the 5
     * largest modify values come back. In SQLite a negative limit means no cap.
     */
    @Query("SELECT * FROM file_table WHERE uid = :uid  ORDER BY modify DESC limit :limit")
    fun getRecently(uid: Int, limit: Int): List<FileWithType>

    /**
     * Overload of getAll that also requires type to equal the given string.
     */
    @Query("SELECT * FROM file_table WHERE uid = :uid  and type=:type ORDER BY modify DESC")
    fun getAll(uid: Int, type: String): List<FileWithType>

    /**
     * The keyword is bound as the whole LIKE pattern, so callers add wildcards themselves:
     * "%scan%" matches any name containing scan, while "scan" matches only that name (ASCII
     * case-insensitively, as SQLite LIKE does).
     */
    @Query("SELECT * FROM file_table WHERE uid = :uid  and name like :keyword ORDER BY modify DESC ")
    fun getAllByKeyword(uid: Int, keyword: String): List<FileWithType>

    /**
     * Like find, returns null when no row has this id.
     */
    @Query("SELECT * FROM file_table WHERE id = :id")
    fun findById(id: Long): FileWithType?

    @Query("SELECT * FROM file_table WHERE size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY modify DESC")
    fun findDocsByDateDesc(minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    /**
     * The findDocsBy… queries filter only by the size and modify ranges, with neither uid nor
     * type, so they return rows of every uid and type, and differ only in sort key and direction.
     * Both ranges are inclusive: with minSize 0 and maxSize 100, a row of size 100 is kept.
     */
    @Query("SELECT * FROM file_table WHERE size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY modify ASC")
    fun findDocsByDateAsc(minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    @Query("SELECT * FROM file_table WHERE size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY size DESC")
    fun findDocsBySizeDesc(minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    @Query("SELECT * FROM file_table WHERE size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY size ASC")
    fun findDocsBySizeAsc(minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    /**
     * Keeps only ZIP, TXT and DOC rows of one uid, within the same inclusive ranges.
     */
    @Query("SELECT * FROM file_table WHERE uid = :uid  and type  IN ('ZIP', 'TXT', 'DOC') and size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY modify DESC")
    fun findDocs(uid: Int, minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    /**
     * AVI is listed only among the video types, so an AVI row appears in the video results and
     * not in the voice results.
     */
    @Query("SELECT * FROM file_table WHERE uid = :uid  and type IN ('MP3','WMA','WAV')  and size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY modify DESC")
    fun findVoices(uid: Int, minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    /**
     * Same query as findVoices, so both return identical rows in identical order.
     */
    @Query("SELECT * FROM file_table WHERE uid = :uid  and type IN ('MP3','WMA','WAV')  and size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY modify DESC")
    fun findVoicesByDateDesc(uid: Int, minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    @Query("SELECT * FROM file_table WHERE uid = :uid  and type IN ('MP3','WMA','WAV')  and size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY modify ASC")
    fun findVoicesByDateAsc(uid: Int, minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    @Query("SELECT * FROM file_table WHERE uid = :uid  and type IN ('MP3','WMA','WAV')  and size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY size DESC")
    fun findVoicesBySizeDesc(uid: Int, minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    @Query("SELECT * FROM file_table WHERE uid = :uid  and type IN ('MP3','WMA','WAV')  and size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY size ASC")
    fun findVoicesBySizeAsc(uid: Int, minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    /**
     * Video rows are AVI, RMVB and MP4; the variants below repeat this filter with other
     * orderings.
     */
    @Query("SELECT * FROM file_table WHERE uid = :uid  and type IN ('AVI', 'RMVB','MP4')  and size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY modify DESC")
    fun findVideos(uid: Int, minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    @Query("SELECT * FROM file_table WHERE uid = :uid  and type IN ('AVI', 'RMVB','MP4')  and size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY modify DESC")
    fun findVideosByDateDesc(uid: Int, minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    @Query("SELECT * FROM file_table WHERE uid = :uid  and type IN ('AVI', 'RMVB','MP4')  and size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY modify ASC")
    fun findVideosByDateAsc(uid: Int, minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    @Query("SELECT * FROM file_table WHERE uid = :uid  and type IN ('AVI', 'RMVB','MP4')  and size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY size DESC")
    fun findVideosBySizeDesc(uid: Int, minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    @Query("SELECT * FROM file_table WHERE uid = :uid  and type IN ('AVI', 'RMVB','MP4')  and size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY size ASC")
    fun findVideosBySizeAsc(uid: Int, minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    @Query("SELECT * FROM file_table WHERE uid = :uid  and type IN ('BMP', 'GIF','JPG','PNG')  and size>=:minSize and size<=:maxSize and modify>=:minDate and modify<=:maxDate ORDER BY modify DESC")
    fun findPics(uid: Int, minSize: Long, maxSize: Long, minDate: Long, maxDate: Long): MutableList<FileWithType>

    /**
     * Under IGNORE, an insert that breaks a primary key or unique constraint is skipped and Room
     * returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(file: FileWithType): Long

    /**
     * Rows are matched by primary key; an update that would break a constraint is skipped rather
     * than aborting.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(vararg files: FileWithType)

    /**
     * Deletes each given row by its primary key; other fields are not compared.
     */
    @Delete
    fun delete(vararg files: FileWithType)

    /**
     * Empties file_table for every uid, unlike the uid-scoped queries.
     */
    @Query("DELETE FROM file_table")
    fun delete()
}

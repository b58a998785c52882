/*
 * Opens a prebuilt SQLite Bible database that ships in the app's assets and answers queries on it.
 * On construction, the init block copies the asset into the app's databases folder if no file is
 * there yet, and the helper then opens that file by the same name. onCreate and onUpgrade are
 * empty, so the schema and rows come only from the copied asset. getChapterNumbers and
 * toggleFavorite go through getDatabase, which keeps one writable handle in database. randomVerse
 * and getChapterTitle use readableDatabase directly.
 */
package app.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

class BibleDatabase(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    var databasePath: String = ""
    var dbName: String = DATABASE_NAME
    var context: Context? = null

    @JvmField
    var database: SQLiteDatabase? = null

    init {
        this.context = context

        // The path is the app's dataDir followed by "/databases/", and dbName is appended to it
        // below.
        databasePath = StringBuilder()
            .append(this.context?.applicationInfo?.dataDir)
            .append(DB_DEST_PATH).toString()

        // The shipped database is copied into the databases folder before the first open.
        val file = File(databasePath + dbName)
        // The copy runs only when the file is missing, so an existing copy is never overwritten.
        // That keeps the favorite marks written by toggleFavorite.
        if (!file.exists()) {
            // On a fresh install the databases folder may not exist yet, and the output stream
            // needs its parent directory.
            file.parentFile?.mkdirs()
            // Both streams are closed by use even if the copy throws. A missing asset makes the
            // constructor throw.
            context.assets.open(dbName).use { input -> file.outputStream().use { input.copyTo(it) } }
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Retorna um ArrayList de inteiros onde cada posição da array representa um capítulo do
     * livro em questão.
     */
    fun getChapterNumbers(chapterId: Int): ArrayList<Int> {
        // GROUP BY bible_chapter_num gives one row per distinct chapter number in that book. For
        // example, verses in chapters 1, 1, 2 and 3 yield [1, 2, 3]. There is no ORDER BY, so the
        // order is not fixed here.
        val query = "SELECT * FROM bible_texts where bible_chapter_id=" + chapterId +
                " GROUP BY bible_chapter_num"
        val c = getDatabase().rawQuery(query, null)

        val arrayNumChapter = ArrayList<Int>()

        // An empty result skips the loop and returns an empty list. Both branches close the
        // cursor.
        if (!c.isClosed && c.moveToFirst()) {
            do {
                val chapterNumber = c.getInt(c.getColumnIndexOrThrow("bible_chapter_num"))
                arrayNumChapter.add(chapterNumber)
            } while (c.moveToNext())
            c.close()
        } else {
            c.close()
        }

        return arrayNumChapter
    }

    val randomVerse: String
        /**
         * Selects a random verse
         *
         * @return [String]
         */
        get() {
            val sql: String = "SELECT * FROM bible_texts ORDER BY random() LIMIT 1"
            val c = this.readableDatabase.rawQuery(sql, null) ?: throw NullPointerException()

            // The result of moveToFirst is ignored, so an empty table makes the getString calls
            // below throw.
            c.moveToFirst()

            val ind = c.getColumnIndexOrThrow("bible_chapter_id")
            // The result is the chapter id and the verse text joined by "==". For example, chapter
            // id 5 gives "5==" followed by the text. The use block closes the cursor after
            // reading.
            return c.use { (it.getString(ind) + "==" + it.getString(it.getColumnIndexOrThrow("bible_text"))) }
        }

    fun getChapterTitle(chapterId: String): String {
        // chapterId is inserted unquoted and matched against bible_id, so only a numeric string
        // forms valid SQL.
        val query = "SELECT * FROM bible_chapters where bible_id=" + chapterId

        val cursor = this.readableDatabase.rawQuery(query, null)
        var chapterTitle = ""

        if (cursor != null) {
            // When no row matches, moveToFirst fails and the getString call throws. The empty
            // default is returned only when the cursor is null.
            cursor.moveToFirst()

            chapterTitle = cursor.use { it.getString(it.getColumnIndexOrThrow("bible_title")) }
        }

        return chapterTitle
    }

    fun toggleFavorite(
        chapterId: Int,
        bibleAyatPosition: Int,
        bibleRankPosition: Int,
        chapterNumber: Int
    ) {
        // A verse is identified by book id, position, rank and chapter number. This query checks
        // whether that row already has bible_note 'fav'.
        var sql =
            ("SELECT * FROM bible_texts where bible_note='fav' and bible_chapter_id="
                    + chapterId)
        sql = "$sql and bible_position=$bibleAyatPosition"
        sql = "$sql and bible_rank=$bibleRankPosition"
        sql = "$sql and bible_chapter_num=$chapterNumber"
        val c = getDatabase().rawQuery(sql, null)
        // If the row is marked, the note is cleared to ''; otherwise it is set to 'fav', which
        // replaces any other bible_note value. Two calls in a row leave the note as ''.
        if (c.use { it.count } > 0) {
            var sql = "UPDATE bible_texts" +
                    " SET bible_note=''" +
                    " WHERE " +
                    " bible_chapter_id=" + chapterId
            sql = "$sql and bible_position=$bibleAyatPosition"
            sql = "$sql and bible_rank=$bibleRankPosition"
            sql = "$sql and bible_chapter_num=$chapterNumber"
            getDatabase().execSQL(sql)
        } else {
            var sql = "UPDATE bible_texts" +
                    " SET bible_note='fav'" +
                    " WHERE " +
                    " bible_chapter_id=" + chapterId
            sql = "$sql and bible_position=$bibleAyatPosition"
            sql = "$sql and bible_rank=$bibleRankPosition"
            sql = "$sql and bible_chapter_num=$chapterNumber"
            getDatabase().execSQL(sql)
        }
    }

    /**
     * The handle is opened lazily and reopened if something closed it, so callers always get an
     * open writable database.
     */
    fun getDatabase(): SQLiteDatabase {
        if (database != null) {
            if (!database!!.isOpen) {
                database = this.writableDatabase
            }
        } else {
            database = this.writableDatabase
        }

        return database!!
    }

    companion object {
        /**
         * The same name is used for the asset, the copied file and the helper, so all three refer
         * to one file.
         */
        private const val DATABASE_NAME = "bible_njb.sqlite"

        private const val DATABASE_VERSION: Int = 1

        private const val DB_DEST_PATH = "/databases/"
    }
}

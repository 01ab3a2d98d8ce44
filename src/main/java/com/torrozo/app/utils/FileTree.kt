/*
 * Appends each log entry to a per-day text file in a "logs" folder under the app's external files
 * directory. On construction, it deletes day files whose date, read from the file name, is more
 * than seven days old. For each entry, log picks the file from the current date and writes a line
 * with the time, a one-letter priority, the tag and the message. It then appends any stack trace
 * and prints I/O errors instead of throwing them.
 */
package com.torrozo.app.utils

import android.util.Log
import app.util.AppUtils
import logging.LogTree
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FileTree : LogTree() {

    companion object {
        /**
         * Matches the names that log creates, prefix "stey_log_" and suffix ".txt"; cleanOldLogs
         * uses it to choose which files to date-check.
         */
        @JvmStatic
        fun isLogFile(file: File): Boolean =
            file.name.startsWith("stey_log_") && file.name.endsWith(".txt")
    }

    /**
     * The directory is created with mkdirs on first use if it is absent, and that first use is the
     * cleanup run from init.
     */
    private val logDir by lazy {
        File(AppUtils.getMainInstance().getExternalFilesDir(null).toString() + "/logs").apply {
            if (!exists()) mkdirs()
        }
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    init {
        // Vider les fichiers indésirés
        cleanOldLogs(7);
    }

    /**
     * Supprimer les logs dont la date (tirée du nom du fichier)
     * est antérieure de plus de "$daysToKeep" jours
     */
    private fun cleanOldLogs(daysToKeep: Int) {
        // The threshold is now minus daysToKeep days, keeping the time of day. For example, with 7
        // at noon on the 15th, the file for the 8th parses to midnight of the 8th, which is before
        // noon on the 8th, so it is deleted while the file for the 9th is kept.
        val now = Calendar.getInstance()
        now.add(Calendar.DAY_OF_YEAR, -daysToKeep)
        val thresholdDate = now.time

        // listFiles returns null if the directory cannot be read, hence the safe call below.
        val files = logDir.listFiles { file: File ->
            isLogFile(file)
        };

        // Supprimer les logs périmés
        files?.forEach { file ->
            // Extraire la date du nom du fichier (ex: stey_log_2025-01-15.txt)
            val dateStr = file.name.removePrefix("stey_log_").substringBefore(".txt")
            // A name whose middle part is not a yyyy-MM-dd date throws, and that file is logged
            // and left in place.
            try {
                val fileDate = dateFormat.parse(dateStr)
                if (fileDate != null && fileDate < thresholdDate) {
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unknown priority values map to "?".
     */
    private fun priorityToString(priority: Int): String = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        Log.ASSERT -> "A"
        else -> "?"
    }

    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // SimpleDateFormat is not thread-safe, so each shared formatter is locked while
        // formatting. The date chooses the file, so entries roll over to a new file at midnight.
        val currentDate = synchronized(dateFormat) { dateFormat.format(Date()) }
        val logFile = File(logDir, "stey_log_${currentDate}.txt")
        val currentTime = synchronized(timeFormat) { timeFormat.format(Date()) }
        // A null tag is written as "null".
        val logText = "$currentTime ${priorityToString(priority)} $tag: $message\n"

        try {
            // The file is opened in append mode on each call and closed by use, so no file stays
            // open between entries.
            FileWriter(logFile, true).use { writer ->
                writer.append(logText)
                if (t != null) {
                    writer.append(Log.getStackTraceString(t))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

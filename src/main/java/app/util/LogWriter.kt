/*
 * Appends timestamped entries to one text file per day inside two app-specific external folders
 * whose names ChargeRecordFilter accepts. Both public methods go through appendLog, which creates
 * the folder and the day's file on demand, then appends a date-time line and the text.
 */
package app.util

import android.content.Context
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** File-level helpers, called as LogWriter.x by their callers. */
object LogWriter {

fun logFunctionOpen(context: Context, text: String){

    appendLog(context.getExternalFilesDir("功能开通"),text)
}

fun logRecharge(context: Context, text: String){

    appendLog(context.getExternalFilesDir("话费充值"),text)
}

private fun appendLog(path: File?, data: String) {
    if (path != null) {
        if(!path.exists()){
            path.mkdirs()
        }
        val format = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.SIMPLIFIED_CHINESE)
        format.timeZone = TimeZone.getTimeZone("Europe/Rome")
        // The file name is the medium-format date, so all entries from one day share a file.
        val file = File(path, format.format(Date(System.currentTimeMillis())) + ".txt")
        if(!file.exists()){
            file.createNewFile()
        }
        val dateFormat = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM,
            DateFormat.MEDIUM, Locale.SIMPLIFIED_CHINESE)
        dateFormat.timeZone = TimeZone.getTimeZone("Europe/Rome")
        file.appendText(dateFormat.format(Date()) + "\n")
        file.appendText(data + "\n")
    }
}
}

package app.card.flow

import java.io.File
import java.io.FileFilter

/** Accepts every file but [kept] (compared by name), so clearing a folder keeps that one file. */
class ExcludeFileNameFilter(private val kept: File) : FileFilter {
    override fun accept(file: File): Boolean = file.name != kept.name
}

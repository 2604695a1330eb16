package com.fendelix.person.bean

/**
 * One score record: the points, what they were for and when.
 */
class ScoreDetailB {
    var recordScore = ""
    var recordText = ""
    var recordTime = ""
}

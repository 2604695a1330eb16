/*
 * Callbacks for a pattern gesture on PatternLockerView: start, each change, completion and clear.
 */
package app.cell

import com.github.ihsg.patternlocker.PatternLockerView

interface PatternListener {
  fun onStart(view: PatternLockerView)
  fun onChange(view: PatternLockerView, id: List<Int>)
  fun onComplete(view: PatternLockerView, id: List<Int>)
  fun onClear(view: PatternLockerView)
}

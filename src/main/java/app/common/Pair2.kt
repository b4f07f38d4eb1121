/*
 * Serializable pair of two nullable values that prints as (first, second).
 */
package app.common

import java.io.Serializable

data class Pair2(
  val first: Any?,
  val second: Any?,
) : Serializable {
  override fun toString(): String = "($first, $second)"
}

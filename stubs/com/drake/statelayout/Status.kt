// Stand-in for StateLayout (com.github.liangjingkanji:StateLayout), which the registry does not serve: the states a
// StateLayout shows.
package com.drake.statelayout

enum class Status {
    LOADING, EMPTY, ERROR, CONTENT
}

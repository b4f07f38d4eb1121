package com.quatenix.common

/**
 * Result variant holding one non-null payload of any type.
 */
data class Success(val data: Any) : Result() {

}

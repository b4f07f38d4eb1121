package com.dbflow5.structure

/**
 * Thrown at runtime, so callers need not declare or catch it.
 */
@Suppress("unused")
/**
 * Description: A throwable that indicates an improperly set up database.
 */
class InvalidDBConfiguration(message: String) : RuntimeException(message)

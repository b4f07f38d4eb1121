/*
 * Six character categories; their declaration order fixes each one's ordinal.
 */
package eldeza;

/**
 * 字符类型
 */
public enum CharType {
    UPPER, LOWER, MIXED, DIGIT, PUNCT, BINARY;
}

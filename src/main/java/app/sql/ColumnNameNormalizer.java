/*
 * Quotes SQL identifiers with backticks and appends clause text to a builder. normalize, quote and
 * quoteIfNeeded all delegate to quoteIdentifier, which relies on QUOTED_PATTERN being compiled in
 * the static block.
 */
package app.sql;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public abstract class ColumnNameNormalizer {

   public static final Pattern QUOTED_PATTERN;

   /**
    * Wraps each dot-separated part of a name in backticks unless the name already holds a backtick-quoted part.
    */
   public final static String quoteIdentifier(String identifier) {
      boolean needsQuotes;
      // A null name, or any name holding two backticks anywhere, is returned unchanged. Otherwise
      // "t.col" becomes "`t`.`col`".
      needsQuotes = identifier != null && !QUOTED_PATTERN.matcher(identifier).find();
      if (needsQuotes) {
         return "`" + StringsKt.replace(identifier, ".", "`.`", false) + "`";
      }
      return identifier;
   }

   public static String normalize(String identifier) {
      return quoteIdentifier(identifier);
   }

   public static String quote(String identifier) {
      return quoteIdentifier(identifier);
   }

   public static String quoteIfNeeded(String identifier) {
      return quoteIdentifier(identifier);
   }

   public final static void appendClause(StringBuilder builder, String clause, String value) {
      if (value != null && value.length() > 0) {
         builder.append(clause);
         // The value gets one space on each side, so "WHERE" and "x=1" append "WHERE x=1 ". Null
         // or empty values append nothing.
         builder.append(" " + value + " ");
      }

   }

   public final static boolean isNotEmpty(String value) {
      boolean notEmpty;
      // Null and the empty string both give false.
      notEmpty = value != null && !value.equals("") && value.length() > 0;
      return notEmpty;
   }

   static {
      String backtick = String.valueOf('`');
      QUOTED_PATTERN = Pattern.compile(backtick + ".*" + '`');
   }
}

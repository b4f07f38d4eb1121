/*
 * Builds SQL string literals by wrapping a value in single quotes and doubling any quote inside
 * it.
 */
package app.sql;

import kotlin.text.StringsKt;

public abstract class SqlQuoter {

   public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

   /**
    * Wraps a value in single quotes, doubling every single quote inside it.
    */
   public final static String quote(String value) {
      StringBuilder builder = new StringBuilder().append("'");
      // When there is no quote in the value, it is appended in one step without scanning each
      // character.
      if (StringsKt.indexOf(value, '\'', 0, false) == -1) {
         builder.append(value);
      } else {
         int index = 0;

         for(int length = value.length(); index < length; ++index) {
            char element = value.charAt(index);
            // Each quote is written twice, so "it's" becomes "'it''s'".
            if (element == '\'') {
               builder.append('\'');
            }

            builder.append(element);
         }
      }

      return builder.append('\'').toString();
   }
}

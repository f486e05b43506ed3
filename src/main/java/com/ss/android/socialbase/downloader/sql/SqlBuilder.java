/*
 * Builds SQL statement text by concatenation: double-quoted identifiers, decoded literal
 * fragments, commas and '?' placeholders. Small append helpers are shared by the public build
 * methods. Each helper returns the builder it was given, so calls can be chained.
 */
package com.ss.android.socialbase.downloader.sql;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

public class SqlBuilder {
   /**
    * Output order: prefix, quoted table, a decoded fragment, the quoted column list, another
    * fragment, one placeholder per column, then ')'. columns must be non-null.
    */
   public static String buildInsertSql(String prefix, String table, String[] columns) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append('"');
      builder.append(table);
      builder.append('"');
      builder.append(StringDecoder.decode(""));
      appendQuotedList(builder, columns);
      builder.append(StringDecoder.decode(""));
      appendPlaceholders(builder, columns.length);
      builder.append(')');
      return builder.toString();
   }

   public static String buildQuery(String table, String[] whereColumns) {
      // Concatenating empty strings leaves the name unchanged, and a null table becomes the text
      // null.
      String tableRef = "" + table + "";
      StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
      builder.append(tableRef);
      // A null or empty column array yields the statement without a condition part.
      if(whereColumns != null && whereColumns.length > 0) {
         builder.append(StringDecoder.decode(""));
         appendAssignments(builder, tableRef, whereColumns);
      }

      return builder.toString();
   }

   // Appends count placeholders; all but the last use the decoded separator form.
   public static StringBuilder appendPlaceholders(StringBuilder builder, int count) {
      // Example: count 3 appends the decoded form for indexes 0 and 1 and a bare '?' for index 2.
      // A count of 0 or less appends nothing.
      int index = 0;

      while(true) {
         if(index >= count) {
            return builder;
         }

         if(index < count - 1) {
            builder.append(StringDecoder.decode(""));
         } else {
            builder.append('?');
         }

         ++index;
      }
   }

   public static StringBuilder appendQuoted(StringBuilder builder, String value) {
      builder.append('"');
      builder.append(value);
      builder.append('"');
      return builder;
   }

   public static StringBuilder appendKeyValue(StringBuilder builder, String prefix, String key) {
      builder.append(prefix);
      builder.append(StringDecoder.decode(""));
      builder.append(key);
      builder.append('"');
      return builder;
   }

   /**
    * Each key becomes prefix, a fragment, the key and a closing quote, followed by another
    * fragment, with commas only between entries. An empty array appends nothing.
    */
   public static StringBuilder appendAssignments(StringBuilder builder, String prefix, String[] keys) {
      int index = 0;

      while(true) {
         if(index >= keys.length) {
            return builder;
         }

         appendKeyValue(builder, prefix, keys[index]).append(StringDecoder.decode(""));
         if(index < keys.length - 1) {
            builder.append(',');
         }

         ++index;
      }
   }

   /**
    * Example: {a, b} appends "a","b" with no trailing comma; an empty array appends nothing.
    */
   public static StringBuilder appendQuotedList(StringBuilder builder, String[] values) {
      int length = values.length;

      for(int index = 0; index < length; ++index) {
         builder.append('"');
         builder.append(values[index]);
         builder.append('"');
         if(index < length - 1) {
            builder.append(',');
         }
      }

      return builder;
   }

   public static String buildCreateSql(String table, String[] columns, String[] otherColumns) {
      StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
      builder.append("" + table + "");
      builder.append(StringDecoder.decode(""));
      appendQuotedList(builder, columns);
      builder.append(StringDecoder.decode(""));
      appendPlaceholders(builder, columns.length);
      builder.append(')');
      return builder.toString();
   }

   public static String buildCompoundSql(String table, String[] columns, String[] whereColumns) {
      String tableRef = "" + table + "";
      StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
      StringBuilderUtil.append(builder, tableRef, "");
      appendQuotedColumns(builder, columns);
      if(whereColumns != null && whereColumns.length > 0) {
         builder.append(StringDecoder.decode(""));
         appendAssignments(builder, tableRef, whereColumns);
      }

      return builder.toString();
   }

   /**
    * Each column is quoted and followed by a decoded fragment, with commas only between entries.
    */
   public static StringBuilder appendQuotedColumns(StringBuilder builder, String[] columns) {
      int index = 0;

      while(true) {
         if(index >= columns.length) {
            return builder;
         }

         appendQuoted(builder, columns[index]).append(StringDecoder.decode(""));
         if(index < columns.length - 1) {
            builder.append(',');
         }

         ++index;
      }
   }
}

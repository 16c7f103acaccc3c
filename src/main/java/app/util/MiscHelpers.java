/*
 * Static helpers with no shared state: string builders and concatenations, one SQLite insert,
 * Parcel and binder handling, task creation and verbose logging. TestSeriesItemClickListener uses
 * newBuilder to build its store URIs.
 */
package app.util;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import c.c.b.a.b.b.j;
import c.c.b.a.e.a.QZ;
import c.c.b.a.e.a.RZ;
import c.c.b.a.e.a.Yu;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;

public class MiscHelpers {
    /**
     * String.valueOf turns null into "null", so a null value gives 4 + offset; e.g. 123 with
     * offset 2 gives 5.
     */
    public static int textLengthPlus(Object value, int offset) {
        return String.valueOf(value).length() + offset;
    }

    /**
     * The row id that insert returns, or -1 on failure, is not passed back; the result is a new
     * empty ContentValues, not values.
     */
    public static ContentValues insertValues(SQLiteDatabase database, String table, String nullColumnHack, ContentValues values) {
        database.insert(table, nullColumnHack, values);
        return new ContentValues();
    }

    /**
     * Hands message and t to j.c, then returns, without throwing, a new RemoteException that
     * carries neither.
     */
    public static RemoteException remoteError(String message, Throwable t) {
        j.c(message, t);
        return new RemoteException();
    }

    public static IObjectWrapper readInterface(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // recycle returns the parcel to its pool, so the caller must not touch it afterwards; the
        // binder was read out before that.
        parcel.recycle();
        return result;
    }

    public static Yu createTask(Object value, Executor executor, String tag) {
        Yu task = new Yu<>(value, executor);
        j.a(task, tag);
        return task;
    }

    /**
     * length is only the builder's starting capacity, not a limit, and a negative one throws
     * NegativeArraySizeException; e.g. (2, "id", 7) gives "id7".
     */
    public static String concatWithIntSuffix(int length, String prefix, int value) {
        return new StringBuilder(length).append(prefix).append(value).toString();
    }

    public static String concatTwo(int length, String first, String second) {
        return new StringBuilder(length).append(first).append(second).toString();
    }

    public static String concatThree(int length, String first, String second, String third) {
        return new StringBuilder(length).append(first).append(second).append(third).toString();
    }

    /**
     * A null value appears as "null", e.g. ("n=", null) gives "n=null".
     */
    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatObjectWithSuffix(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStrings(String value, String suffix) {
        return value + suffix;
    }

    /**
     * Returns the builder's whole content, earlier text included; e.g. an empty builder with 2,
     * ":", a constant named RED and ',' gives "2:RED,".
     */
    public static String appendEnumDetail(StringBuilder builder, int index, String value, Enum member, char delimiter) {
        builder.append(index);
        builder.append(value);
        builder.append(member.name());
        builder.append(delimiter);
        return builder.toString();
    }

    public static String appendObjectAndText(StringBuilder builder, Object value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String value) {
        builder.append(parser.getPositionDescription());
        builder.append(value);
        return builder.toString();
    }

    /**
     * Returns the builder itself, not a String, so the caller can keep appending.
     */
    public static StringBuilder newBuilderChain(int length, String first, String second, String third, String fourth) {
        return new StringBuilder(length).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static void putTwoValues(ContentValues values, String key, String text, int number, String name) {
        values.put(key, text);
        values.put(name, Integer.valueOf(number));
    }

    public static void writeInterface(QZ writer, IInterface value, int code) {
        Parcel parcel = writer.a();
        RZ.a(parcel, value);
        writer.b(code, parcel);
    }

    /**
     * With '@' as delimiter this resembles the default Object.toString form, e.g.
     * "java.lang.String@1b6d3586" before suffix; the result stays in builder.
     */
    public static void appendObjectIdentity(Class type, StringBuilder builder, char delimiter, Object value, String suffix) {
        builder.append(type.getName());
        builder.append(delimiter);
        builder.append(Integer.toHexString(System.identityHashCode(value)));
        builder.append(suffix);
    }

    public static void logValue(String prefix, Object value, String tag) {
        Log.v(tag, prefix + value);
    }
}

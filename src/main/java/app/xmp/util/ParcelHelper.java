/*
 * Groups three kinds of static helpers. The first are Lottie keyframe parsers, which pass a scale,
 * a value parser and a flag to KeyframesParserAccess.parse and wrap the result in an animatable
 * type. The second are Parcel field writers, which frame each payload with a header word and a
 * length placeholder. writeHeader and endHeader must always be called as a pair around the
 * payload, since endHeader needs the position writeHeader returned. Small geometry helpers and an
 * ISO 8601-style text formatter complete the class.
 */
package app.xmp.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.KeyframesParserAccess;
import com.airbnb.lottie.parser.KeyframesParserAccess.ValueParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ParcelHelper {
	/**
	 * Same as parseWithOptionalScale with withScale true, so Utils.dpScale() is passed as the
	 * scale.
	 */
	public static AnimatableFloatValue parseWithDefaults(JsonReader reader, LottieComposition composition) throws IOException {
		return parseWithOptionalScale(reader, composition, true);
	}

	public static AnimatableFloatValue parseWithOptionalScale(JsonReader reader, LottieComposition composition, boolean withScale) throws IOException {
		float scale = 1f;
		// With withScale false the factor passed to KeyframesParserAccess.parse stays 1.
		if (withScale) {
			scale = Utils.dpScale();
		}
		return new AnimatableFloatValue(KeyframesParserAccess.parse(reader, composition, scale, FloatParser.INSTANCE::parse, false));
	}

	/**
	 * Colors go through parseList, so they are parsed with a fixed scale of 1 and a false last
	 * flag.
	 */
	public static AnimatableColorValue parseWrappedList(JsonReader reader, LottieComposition composition) throws IOException {
		return new AnimatableColorValue(parseList(reader, composition, ColorParser.INSTANCE::parse));
	}

	public static AnimatableIntegerValue parseWrappedSet(JsonReader reader, LottieComposition composition) throws IOException {
		return new AnimatableIntegerValue(parseList(reader, composition, IntegerParser.INSTANCE::parse));
	}

	/**
	 * Uses a fixed scale of 1.0f and a false last flag; the supplied value parser decides the
	 * keyframe type T.
	 */
	public static <T> List<Keyframe<T>> parseList(JsonReader reader, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
		return KeyframesParserAccess.parse(reader, composition, 1.0f, valueParser, false);
	}

	/**
	 * The only parser here that passes true as the last flag to KeyframesParserAccess.parse.
	 */
	public static AnimatablePointValue parseStrict(JsonReader reader, LottieComposition composition) throws IOException {
		return new AnimatablePointValue(KeyframesParserAccess.parse(reader, composition, Utils.dpScale(), PointFParser.INSTANCE::parse, true));
	}

    /**
     * Euclidean distance between two points; for example, (0,0) to (3,4) gives 5.
     */
    public static float distance2D(float startX, float startY, float endX, float endY) {
        final float dx = endX - startX;
        final float dy = endY - startY;
        // Math.hypot avoids intermediate overflow of dx*dx + dy*dy in double before the result is
        // narrowed to float.
        return (float) Math.hypot(dx, dy);
    }

    /**
     * Linear interpolation from a to b: percentage 0 gives a and 1 gives b. For example, lerp(10,
     * 20, 0.25) = 0.25*20 + 0.75*10 = 12.5.
     */
    public static float lerp(float a, float b, float percentage) {
        return percentage * b + (1.0f - percentage) * a;
    }

    /**
     * The header word has all upper 16 bits set, with position in the low 16 bits; for example,
     * position 3 gives 0xFFFF0003. position must fit in 16 bits, or it would spill into the marker
     * bits.
     */
    public static int writeHeader(Parcel out, int position) {
        // Header word followed by a length placeholder filled in by endHeader.
        out.writeInt(-1 << 16 | position);
        // Returns the offset just past the placeholder, where the payload begins; endHeader needs
        // this value to locate the placeholder and measure the payload.
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * Back-patches the payload length. For example, with start 8 and a 12-byte payload ending at
     * 20, it writes 12 at offset 4 and then moves back to 20, so later writes append after the
     * payload.
     */
    public static void endHeader(Parcel out, int start) {
        int end = out.dataPosition();
        // Each int takes 4 bytes, so the length placeholder written by writeHeader sits just
        // before start.
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeStringField(Parcel out, int position, String str, boolean saved) {
        // When saved is true, a null still writes one int equal to position, with zero upper bits
        // and no length, so it differs from a framed field's 0xFFFF marker. When saved is false,
        // nothing is written and the field is absent. Every field writer below handles null the
        // same way.
        if (str == null) {
            if (saved)
                out.writeInt(0 | position);
            return;
        }

        int start = writeHeader(out, position);
        out.writeString(str);
        endHeader(out, start);
    }

    public static void writeBinderField(Parcel out, int position, IBinder b, boolean saved) {
        if (b == null) {
            if (saved)
                out.writeInt(0 | position);
            return;
        }

        int start = writeHeader(out, position);
        out.writeStrongBinder(b);
        endHeader(out, start);
    }

    public static void writeByteArrayField(Parcel out, int position, byte[] array,
                                           boolean saved) {
        if (array == null) {
            if (saved)
                out.writeInt(0 | position);
            return;
        }

        int start = writeHeader(out, position);
        out.writeByteArray(array);
        endHeader(out, start);
    }

    public static void writeStringArrayField(
            Parcel out, int position, String[] array, boolean saved) {
        if (array == null) {
            if (saved)
                out.writeInt(0 | position);
            return;
        }

        int start = writeHeader(out, position);
        out.writeStringArray(array);
        endHeader(out, start);
    }

    public static void writeStringListField(Parcel out, int position, List<String> list,
                                            boolean saved) {
        if (list == null) {
            if (saved)
                out.writeInt(0 | position);
            return;
        }

        int start = writeHeader(out, position);
        out.writeStringList(list);
        endHeader(out, start);
    }

    /**
     * parcelableFlags is passed unchanged to the object's own writeToParcel, which writes the
     * payload between the header and the back-patched length.
     */
    public static void writeParcelableField(Parcel out, int position,
                                            Parcelable parcelable, int parcelableFlags,
                                            boolean saved) {
        if (parcelable == null) {
            if (saved)
                out.writeInt(0 | position);
            return;
        }

        int start = writeHeader(out, position);
        parcelable.writeToParcel(out, parcelableFlags);
        endHeader(out, start);
    }

    /**
     * Layout inside the frame: the element count, then for each element either 0 for null, or a
     * size int followed by that element's bytes.
     */
    public static <T extends Parcelable> void writeParcelableArrayField(
            Parcel out, int position, T[] array, int parcelableFlags,
            boolean saved) {
        if (array == null) {
            if (saved)
                out.writeInt(0 | position);
            return;
        }

        int start = writeHeader(out, position);
        final int N = array.length;
        out.writeInt(N);

        for (int i = 0; i < N; i++) {
            Parcelable p = array[i];
            if (p == null) {
                out.writeInt(0);
            } else {
                // The 1 written here is a placeholder that is later overwritten with the element's
                // byte count. For example, an element that writes 16 bytes leaves 16 in that slot,
                // then its payload.
                int p_start = out.dataPosition();
                out.writeInt(1);
                int ps = out.dataPosition();
                p.writeToParcel(out, parcelableFlags);
                int pe = out.dataPosition();
                out.setDataPosition(p_start);
                out.writeInt(pe - ps);
                out.setDataPosition(pe);
            }
        }

        endHeader(out, start);
    }

    public static void writeBundleField(Parcel out, int position, Bundle bundle,
                                        boolean saved) {
        if (bundle == null) {
            if (saved)
                out.writeInt(0 | position);
            return;
        }

        int start = writeHeader(out, position);
        out.writeBundle(bundle);
        endHeader(out, start);
    }

    /**
     * Builds the text in stages, and each stage runs only if the earlier values allow it. If E()
     * is false, the result is an empty string. The text starts with a four-digit part, then '-'
     * plus two-digit parts, then optionally a 'T' time part and a zone suffix.
     */
    public static String formatIso8601(a9.a_2 dateUtilities) {
        StringBuffer strbuf = new StringBuffer();
        if (dateUtilities.E()) {
            // Locale.ENGLISH fixes ASCII digits and '.' as the decimal separator, whatever the
            // device's default locale. The pattern "0000" pads 7 to "0007".
            DecimalFormat fmt4 = new DecimalFormat("0000", new DecimalFormatSymbols(
                    Locale.ENGLISH));
            strbuf.append(fmt4.format(dateUtilities.y()));
            // A zero in z() ends the output after the first part, and a zero in D() ends it one
            // stage later.
            if (dateUtilities.z() == 0) return strbuf.toString();
            fmt4.applyPattern("'-'00");
            strbuf.append(fmt4.format(dateUtilities.z()));
            if (dateUtilities.D() == 0) return strbuf.toString();
            strbuf.append(fmt4.format(dateUtilities.D()));
            if (dateUtilities.v()) {
                strbuf.append('T');
                fmt4.applyPattern("00");
                strbuf.append(fmt4.format(dateUtilities.r()));
                strbuf.append(':');
                strbuf.append(fmt4.format(dateUtilities.s()));
                // The seconds part is omitted only when both w() and m() are zero. Otherwise m()
                // is added as a fraction of 1e9. For example, w() 5 and m() 500000000 give
                // ":05.5".
                if (dateUtilities.w() != 0 || dateUtilities.m() != 0) {
                    double seconds = (double) dateUtilities.w()
                            + (double) (dateUtilities.m()) / 1.0e9;
                    fmt4.applyPattern(":00.#########");
                    strbuf.append(fmt4.format(seconds));
                }
                if (dateUtilities.p()) {
                    long timeInMillis = dateUtilities.q().getTimeInMillis();
                    TimeZone tz =  dateUtilities.F();
                    // The offset is taken at the instant from q(), so any daylight-saving shift in
                    // effect at that instant is included.
                    int offset = tz.getOffset(timeInMillis);
                    if (offset == 0) {
                        strbuf.append('Z');
                    } else {
                        // Hours are truncated toward zero and the minutes' sign is dropped. For
                        // example, an offset of -19800000 ms gives hours -5 and minutes 30,
                        // formatted as "-05:30".
                        int hours = offset / 3600000;
                        int minutes = Math.abs(offset % 3600000 / 60000);
                        fmt4.applyPattern("+00;-00");
                        strbuf.append(fmt4.format(hours));
                        fmt4.applyPattern(":00");
                        strbuf.append(fmt4.format(minutes));
                    }
                }
            }
        }
        return strbuf.toString();
    }
}

/*
 * Stateless helpers used by encoders and loggers: string building, integer sums, small arithmetic,
 * stage-name lookup, and builders for FieldDescriptor with a tagged property. The builder helpers
 * all follow one pattern: create a property helper, set its tag, attach the built property to the
 * given FieldDescriptor.Builder, then build. They differ in the property helper they use and in
 * what they return.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_barcode.BarcodePropertyHelper;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.BundledIntHelper;
import com.google.android.gms.internal.mlkit_vision_common.CommonPropertyHelper;
import com.google.android.gms.internal.play_billing.PlayBillingIntHelper;
import com.google.android.gms.measurement.internal.MeasurementLogger;
import com.google.firebase.encoders.FieldDescriptor;

import java.util.Iterator;

public abstract class FieldBuilderHelper {
    public static float computeScaledDifference(float sheetHeight, float contentHeightFraction, float imeHeight, float yOffset) {
        // Example: sheetHeight 100, fraction 0.5, imeHeight 80, yOffset 2 gives (80 - 50) * 2 =
        // 60; the result is negative when the product exceeds imeHeight.
        return (imeHeight - (sheetHeight * contentHeightFraction)) * yOffset;
    }

    public static StringBuilder newStringBuilder(String templateName) {
        return new StringBuilder().append(templateName);
    }

    public static String appendTwoStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static StringBuilder buildMixedString(int id, String prefix, int captureGroupIndex, String customFieldNamePrefix, String customFieldNameSuffix) {
        // Appends in a fixed order: prefix, id, customFieldNamePrefix, captureGroupIndex,
        // customFieldNameSuffix; prefix "f", 3, "_", 7, "x" gives "f3_7x".
        return new StringBuilder(prefix).append(id).append(customFieldNamePrefix).append(captureGroupIndex).append(customFieldNameSuffix);
    }

    public static StringBuilder concatTwo(String customFieldNamePrefix, String customFieldNameSuffix) {
        return new StringBuilder().append(customFieldNamePrefix).append(customFieldNameSuffix);
    }

    public static int sumBundledIntValues(int state, int customConversionRules, int confirmCount) {
        // Adds both ints to whatever BundledIntHelper.computeSize returns for state, with no
        // overflow check.
        return BundledIntHelper.computeSize(state) + customConversionRules + confirmCount;
    }

    /**
     * Finishes the given builder with the tag property, then starts and returns a new builder
     * named eventName instead of the finished descriptor.
     */
    public static FieldDescriptor.Builder buildNamedField(int dialogLayoutId, FieldDescriptor.Builder builder, String eventName) {
        PropertyBuilderHelper barcodePropertyBuilder = new PropertyBuilderHelper();
        barcodePropertyBuilder.setTag(dialogLayoutId);
        builder.withProperty(barcodePropertyBuilder.build()).build();
        return FieldDescriptor.builder(eventName);
    }

    public static FieldDescriptor buildField(int slotIndex, FieldDescriptor.Builder builder) {
        PropertyBuilderHelper barcodePropertyBuilder = new PropertyBuilderHelper();
        barcodePropertyBuilder.setTag(slotIndex);
        return builder.withProperty(barcodePropertyBuilder.build()).build();
    }

    public static void logMeasurementWarning(MeasurementLogger measurementLogger, String measurementType) {
        measurementLogger.getLogger().warning().log(measurementType);
    }

    /**
     * Like buildBarcodeField, but the finished descriptor is not returned.
     */
    public static void addBarcodeProperty(int id, FieldDescriptor.Builder builder) {
        BarcodePropertyHelper barcodePropertyBuilder = new BarcodePropertyHelper();
        barcodePropertyBuilder.setTag(id);
        builder.withProperty(barcodePropertyBuilder.build()).build();
    }

    public static FieldDescriptor buildBarcodeField(int id, FieldDescriptor.Builder builder) {
        BarcodePropertyHelper barcodePropertyBuilder = new BarcodePropertyHelper();
        barcodePropertyBuilder.setTag(id);
        return builder.withProperty(barcodePropertyBuilder.build()).build();
    }

    public static String concatThreeStrings(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    /**
     * Returns normally only for null; any non-null argument, whatever its type, throws
     * ClassCastException.
     */
    public static void rejectNonNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static FieldDescriptor buildCommonField(int id, FieldDescriptor.Builder builder) {
        CommonPropertyHelper commonPropertyBuilder = new CommonPropertyHelper();
        commonPropertyBuilder.setTag(id);
        return builder.withProperty(commonPropertyBuilder.build()).build();
    }

    /**
     * Advances the iterator by one; next() throws NoSuchElementException on an empty iterator, and
     * getClass() throws NullPointerException on a null element. Otherwise it returns, but does not
     * throw, a new ClassCastException.
     */
    public static ClassCastException castFailure(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }

    public static String concatStringsBuilder(String name, String value, String b) {
        return new StringBuilder(name).append(value).append(b).toString();
    }

    public static int sumPlayBillingIntValues(int screenColumns, int customConversionRules, int cardMultiplierIndex) {
        // Same shape as sumBundledIntValues, but it starts from PlayBillingIntHelper.computeSize.
        return PlayBillingIntHelper.computeSize(screenColumns) + customConversionRules + cardMultiplierIndex;
    }

    /**
     * Like buildField, but it attaches a PropertyBuilderHelper property and does not return the
     * finished descriptor.
     */
    public static void addProperty(int id, FieldDescriptor.Builder builder) {
        PropertyBuilderHelper barcodePropertyBuilder = new PropertyBuilderHelper();
        barcodePropertyBuilder.setTag(id);
        builder.withProperty(barcodePropertyBuilder.build()).build();
    }

    public static String appendIntAndString(StringBuilder sb, int id, String mapping) {
        sb.append(id);
        sb.append(mapping);
        return sb.toString();
    }

    /**
     * Barcode version of buildNamedField: it finishes the given builder, then returns a new
     * builder for eventName.
     */
    public static FieldDescriptor.Builder buildNamedBarcodeField(int id, FieldDescriptor.Builder builder, String eventName) {
        BarcodePropertyHelper barcodePropertyBuilder = new BarcodePropertyHelper();
        barcodePropertyBuilder.setTag(id);
        builder.withProperty(barcodePropertyBuilder.build()).build();
        return FieldDescriptor.builder(eventName);
    }

    /**
     * Maps 1 to 6 to stage names, for example 4 becomes "SOURCE". Zero, negatives and values above
     * 6 return the literal string "null", not a null reference.
     */
    public static String stageName(int resId) {
        if (resId != 1) {
            if (resId != 2) {
                return resId != 3 ? resId != 4 ? resId != 5 ? resId != 6 ? "null" : "FINISHED" : "ENCODE" : "SOURCE" : "DATA_CACHE";
            }
            return "RESOURCE_CACHE";
        }
        return "INITIALIZE";
    }

    public static void logMeasurementDebug(MeasurementLogger measurementLogger, String measurementType) {
        measurementLogger.getLogger().debug().log(measurementType);
    }
}

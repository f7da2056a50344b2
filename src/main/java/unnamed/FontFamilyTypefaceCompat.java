/*
 * Builds Typeface objects through the platform Font and FontFamily builders used from API 29 on.
 * Each factory method gathers fonts from resources or content URIs into one FontFamily and wraps
 * it in a CustomFallbackBuilder with the requested style. Fonts that cannot be read are skipped,
 * and other failures return null. The two methods with no such builder path throw instead.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class FontFamilyTypefaceCompat extends TypefaceCompatBase {

    @Override
    public FontRequestSet.FontRequestEntry findBestInfo(FontRequestSet.FontRequestEntry[] entries, int i) {
        // Always throws; font selection is left to the platform style matching used in the
        // builders below.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromFontFamilyFilesResourceEntry(Context context, FontConfig.FontFamilyEntry entry, Resources resources, int i) {
        try {
            Typeface typeface = null;
            android.graphics.fonts.FontFamily.Builder fontFamily = null;
            for (FontConfig.FontFileEntry fontFile : entry.getEntries()) {
                try {
                    Font font = new Font.Builder(resources, fontFile.getResourceId())
                            .setWeight(fontFile.getWeight())
                            .setSlant(fontFile.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(fontFile.getTtcIndex())
                            .setFontVariationSettings(fontFile.getVariationSettings())
                            .build();
                    // The first readable font creates the family builder and later fonts are added
                    // to it. A second font with the same weight and slant makes addFont throw, and
                    // the outer catch then returns null for the whole family.
                    if (fontFamily == null) {
                        fontFamily = new android.graphics.fonts.FontFamily.Builder(font);
                    } else {
                        fontFamily.addFont(font);
                    }
                } catch (IOException e) {
                    // Skip if the font file can't be read.
                    continue;
                }
            }

            // Reached only if no file in the entry could be read.
            if (fontFamily == null) {
                return null;
            }

            FontStyle fontStyle = new FontStyle(
                    (i & Typeface.BOLD) != 0 ? 700 : 400,
                    (i & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
            typeface = new Typeface.CustomFallbackBuilder(fontFamily.build()).setStyle(fontStyle).build();
            return typeface;
        } catch (Exception e) {
            // Unknown font config.
        }
        return null;
    }

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
                                       FontRequestSet.FontRequestEntry[] fontFiles, int i) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            Typeface typeface = null;
            android.graphics.fonts.FontFamily.Builder builder = null;
            for (FontRequestSet.FontRequestEntry fontFile : fontFiles) {
                // try-with-resources closes each descriptor once its Font has been built.
                try (ParcelFileDescriptor pfd =
                             contentResolver.openFileDescriptor(fontFile.getUri(), "r", cancellationSignal)) {
                    // openFileDescriptor may return null, and that file is skipped like an
                    // unreadable one.
                    if (pfd == null) {
                        continue;
                    }
                    Font font = new Font.Builder(pfd)
                            .setWeight(fontFile.getWeight())
                            .setSlant(fontFile.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(fontFile.getTtcIndex())
                            .build();
                    if (builder == null) {
                        builder = new android.graphics.fonts.FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // Skip if the font file can't be read.
                    continue;
                }
            }

            if (builder == null) {
                return null;
            }

            // FONT_WEIGHT_BOLD is 700 and FONT_WEIGHT_NORMAL is 400, the same weights as in the
            // resource path.
            FontStyle fontStyle = new FontStyle(
                    (i & Typeface.BOLD) != 0 ?
                            FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                    (i & Typeface.ITALIC) != 0 ?
                            FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
            typeface = new Typeface.CustomFallbackBuilder(builder.build()).setStyle(fontStyle).build();
            return typeface;
        } catch (Exception e) {
            // Unknown font config.
        }
        return null;
    }

    @Override
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int i, String str, int i1) {
        try {
            Font font = new Font.Builder(resources, i).build();
            android.graphics.fonts.FontFamily fontFamily =
                    new android.graphics.fonts.FontFamily.Builder(font).build();
            // The style comes from the font itself rather than from style bits.
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            // Unknown font config.
        }
        return null;
    }

    @Override
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        // Always throws, as findBestInfo does; fonts come only from resources or content URIs.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}

package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * Stand-in for MaterialDrawableBuilder of the material icon library (net.steamcrafted:materialiconlib),
 * which Maven Central does not serve. It holds only what the app uses: the IconValue enum of the
 * icons the app names, and a builder whose Drawable draws an icon as its short text label (the
 * library draws a glyph of its icon font, which is not available here). The library's own names
 * for the icons could not be recovered from the app, so each constant is named after its use.
 */
public class MaterialDrawableBuilder {
    public enum IconValue {
        CAST, ACCOUNT_MULTIPLE, FORM_TEXTBOX, NEW_BOX, PRIORITY_HIGH, SETTINGS, EARTH, VIEW_MODULE,
        CLOCK_FAST, AIRPLANE, TENNIS, INFORMATION_VARIANT, BACKUP_RESTORE, CLOUD_UPLOAD, BRIGHTNESS_6,
        INFORMATION_OUTLINE, HISTORY, ARROW_EXPAND, REWIND, CAT, CHECK, TUNE_VERTICAL,
        FORMAT_LIST_BULLETED, PLAY_CIRCLE, WEB_CLOCK, SOURCE_BRANCH, CONTENT_SAVE, ERASER,
        HUMAN_MALE_FEMALE, CURSOR_MOVE, DELETE, TAG_TEXT, ARROW_EXPAND_HORIZONTAL, FORMAT_LIST_NUMBERED,
        EXIT_TO_APP, LINK_VARIANT, FILE_IMPORT, FILE_EXPORT, FILMSTRIP, MOVIE, OPACITY, FOLDER,
        DOWNLOAD, FOLDER_MOVE, IMAGE, CLOUD_SYNC, FOOD, FOOD_FORK_DRINK, BASKETBALL, FOOTBALL, SERVER,
        VIEW_SEQUENTIAL, GAMEPAD, ARCHIVE, HEXAGON, TUNE, LOCK, LOCK_OPEN, FOLDER_MULTIPLE, ACCOUNT_KEY,
        RHOMBUS, FORMAT_LIST_CHECKS, CHECKBOX_BLANK_CIRCLE_OUTLINE, SUBTITLES, CANCEL, ARROW_LEFT,
        INFORMATION, CLOCK_START, NEWSPAPER, NUMERIC, DOTS_HORIZONTAL, NUMERIC_1_BOX, NUMERIC_2_BOX,
        NUMERIC_3_BOX, NUMERIC_4_BOX, NUMERIC_5_BOX, NUMERIC_6_BOX, NUMERIC_7_BOX, NUMERIC_8_BOX,
        NUMERIC_9_BOX, TIMER_SAND, CELLPHONE_PLAY, FILE, DOG, TELEVISION, PAUSE, SWAP_HORIZONTAL, PLUS,
        ARROW_RIGHT, SQUARE, RADIO, CALENDAR_EDIT, RELOAD, CALENDAR_SYNC, RENAME_BOX,
        CHECKBOX_MULTIPLE_MARKED, CIRCLE, SLEEP, SOCCER, SORT, SORT_VARIANT, SPEEDOMETER, STAR,
        STAR_OUTLINE, SWAP_VERTICAL, SHAPE, TELEVISION_GUIDE, VIEW_GRID, THEATER, TIMER_OUTLINE,
        OCTAGON, TOGGLE_SWITCH, TOGGLE_SWITCH_OFF, PICTURE_IN_PICTURE_BOTTOM_RIGHT, PICTURE_IN_PICTURE,
        CHIP, FORMAT_LIST_TEXT, PUZZLE, VOLUME_HIGH, BEACH, WINDOW_MAXIMIZE, WINDOW_MINIMIZE,
        GAMEPAD_VARIANT, MENU, TIMELAPSE, OPEN_IN_NEW, ARRANGE_BRING_FORWARD, SHAPE_PLUS, FOLDER_KEY,
        RESIZE, CALENDAR_CLOCK, BABY_FACE, APPLICATION, NEW_RELEASES, ALL_INCLUSIVE, EYE_OFF, EYE,
        SCHOOL, ASPECT_RATIO, TRIANGLE, FORMAT_LIST_BULLETED_TYPE, MUSIC, LINK, APPS,
        TELEVISION_CLASSIC, RUN, SWIM, PENCIL, CLOSE, HOCKEY_PUCK, MAGNIFY, TEXT_SHORT, MAP, VIEW_LIST,
        MUSIC_NOTE_OFF, WIFI, CODE_BRACES, ACCOUNT_BOX, PAW, CARD, VIDEO;

        /** The text drawn for this icon: the first letters of up to two words of its name. */
        public String label() {
            String[] words = name().split("_");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < words.length && sb.length() < 2; i++) {
                if (!words[i].isEmpty()) {
                    sb.append(words[i].charAt(0));
                }
            }
            return sb.toString();
        }
    }

    public static final int ANDROID_ACTIONBAR_ICON_SIZE_DP = 24;

    private final Context context;
    private final TextPaint paint = new TextPaint();
    private IconValue icon;
    private int size;

    private MaterialDrawableBuilder(Context context) {
        this.context = context;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        setSizeDp(ANDROID_ACTIONBAR_ICON_SIZE_DP);
    }

    public static MaterialDrawableBuilder with(Context context) {
        return new MaterialDrawableBuilder(context);
    }

    public MaterialDrawableBuilder setIcon(IconValue icon) {
        this.icon = icon;
        return this;
    }

    public MaterialDrawableBuilder setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public MaterialDrawableBuilder setSizeDp(int sizeDp) {
        this.size = Math.round(sizeDp * context.getResources().getDisplayMetrics().density);
        return this;
    }

    public Drawable build() {
        if (icon == null) {
            throw new IllegalStateException("No icon provided when building MaterialDrawable.");
        }
        return new MaterialDrawable(icon, new TextPaint(paint), size);
    }

    /** Draws the icon's label centred in its bounds, as large as the bounds allow. */
    static final class MaterialDrawable extends Drawable {
        private final IconValue icon;
        private final TextPaint paint;
        private final int size;
        private final Rect textBounds = new Rect();

        MaterialDrawable(IconValue icon, TextPaint paint, int size) {
            this.icon = icon;
            this.paint = paint;
            this.size = size;
            setBounds(0, 0, size, size);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            String label = icon.label();
            paint.setTextSize(Math.min(bounds.width(), bounds.height()) * 0.6f);
            paint.getTextBounds(label, 0, label.length(), textBounds);
            float y = bounds.exactCenterY() - textBounds.exactCenterY();
            canvas.drawText(label, bounds.exactCenterX(), y, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

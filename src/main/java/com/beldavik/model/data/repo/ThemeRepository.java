/*
 * Holds the app's primary and accent colours and per-branch-building overrides, and derives from
 * them the colours observers should use, plus a darker variant of each. App colours are seeded
 * from and written back to SharedPreferencesManager, while branch building colours live only in
 * memory. The current primary and accent follow the branch building value when one is set and fall
 * back to the app value otherwise. Every Dark LiveData maps its source through darken with
 * darkerFactory.
 */
package com.beldavik.model.data.repo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.graphics.Color;

import com.beldavik.model.manager.SharedPreferencesManager;

public class ThemeRepository {
    private static ThemeRepository INSTANCE = null;
    /**
     * Fraction used by dark() and by every Dark LiveData: each RGB channel is reduced by this
     * share of itself.
     */
    private final static Float darkerFactory=0.10F;
    private final MutableLiveData<Integer> branchBuildingPrimary;
    private final MutableLiveData<Integer> branchBuildingAccent;
    private final MutableLiveData<Integer> appPrimary;
    private final MutableLiveData<Integer> appAccent;
    private final LiveData<Integer> currentPrimary;
    private final LiveData<Integer> currentAccent;
    private final LiveData<Integer> defaultPrimary;
    private final LiveData<Integer> defaultAccent;
    private final LiveData<Integer> currentPrimaryDark;
    private final LiveData<Integer> currentAccentDark;
    private final LiveData<Integer> defaultPrimaryDark;
    private final LiveData<Integer> defaultAccentDark;


    public ThemeRepository() {
        branchBuildingPrimary = new MutableLiveData<Integer>();
        branchBuildingAccent = new MutableLiveData<Integer>();
        appPrimary = new MutableLiveData<Integer>();
        appAccent = new MutableLiveData<Integer>();
        appPrimary.setValue(SharedPreferencesManager.getInstance().getPrimaryColor());
        appAccent.setValue(SharedPreferencesManager.getInstance().getAccentColor());
        // Recomputed only when branchBuildingPrimary emits, reading appPrimary's value at that
        // moment. A change to appPrimary alone does not re-emit here, which is why the app colour
        // setters also touch the branch building LiveData.
        currentPrimary = Transformations.map(
                branchBuildingPrimary,
                input -> {
                    if (input == null) {
                        return appPrimary.getValue();
                    }
                    return input;
                });
        // Same fallback as currentPrimary, applied to the accent colour.
        currentAccent = Transformations.map(
                branchBuildingAccent,
                input -> {
                    if (input == null) {
                        return appAccent.getValue();
                    }
                    return input;
                });

        // Pass-through of the app colour, giving the default Dark variant a source that ignores
        // any branch building override.
        defaultPrimary = Transformations.map(
                appPrimary,
                input -> {
                    return input;
                });
        defaultAccent = Transformations.map(
                appAccent,
                input -> {
                    return input;
                });


        // Darkens whatever currentPrimary emits, so it updates whenever the current primary does.
        currentPrimaryDark = Transformations.map(
                currentPrimary,
                input -> {
                    return darken(input, darkerFactory);
                });

        currentAccentDark = Transformations.map(
                currentAccent,
                input -> {
                    return darken(input, darkerFactory);
                });

        defaultPrimaryDark = Transformations.map(
                defaultPrimary,
                input -> {
                    return darken(input, darkerFactory);
                });

        defaultAccentDark = Transformations.map(
                defaultAccent,
                input -> {
                    return darken(input, darkerFactory);
                });

    }

    public static synchronized ThemeRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ThemeRepository();
        }
        return INSTANCE;
    }

    /**
     * Persists the colour first, then publishes it to appPrimary.
     */
    public void setAppPrimaryColor(Integer color) {
        SharedPreferencesManager.getInstance().setPrimaryColor(color);
        appPrimary.setValue(color);
        // With no branch building primary set, the colour is also written there so that
        // currentPrimary re-emits with it.
        if (branchBuildingPrimary.getValue() == null) {
            branchBuildingPrimary.setValue(color);
        }
    }


    public void setAppAccentColor(Integer color) {
        SharedPreferencesManager.getInstance().setAccentColor(color);
        appAccent.setValue(color);
        // Setting the still-null value again notifies currentAccent, whose map then falls back to
        // the just-updated appAccent.
        if (branchBuildingAccent.getValue() == null) {
            branchBuildingAccent.setValue(null);
        }
    }


    /**
     * Passing null clears the override, so currentPrimary falls back to the app colour. Like every
     * setter here, this must run on the main thread because setValue requires it.
     */
    public void setBranchBuildingPrimaryColor(Integer color) {
        branchBuildingPrimary.setValue(color);
    }

    public void setBranchBuildingAccentColor(Integer color) {
        branchBuildingAccent.setValue(color);
    }

    // getters

    public LiveData<Integer> getCurrentPrimary() {
        return currentPrimary;
    }

    public LiveData<Integer> getCurrentPrimaryDark() {
        return currentPrimaryDark;
    }

    public LiveData<Integer> getCurrentAccent() {
        return currentAccent;
    }

    public LiveData<Integer> getCurrentAccentDark() {
        return currentAccentDark;
    }

    public LiveData<Integer> getDefaultPrimary() {
        return defaultPrimary;
    }

    public LiveData<Integer> getDefaultPrimaryDark() {
        return defaultPrimaryDark;
    }

    public LiveData<Integer> getDefaultAccent() {
        return defaultAccent;
    }

    public LiveData<Integer> getDefaultAccentDark() {
        return defaultAccentDark;
    }

    // colour functions

    public static int dark(int color) {
        // Public helper that applies the same darkening as the Dark LiveData to a single colour
        // int.
        return darken(color,darkerFactory);
    }

    private static int lighten(int color, double fraction) {
        // Mirror of darken: raises each RGB channel by fraction of itself and keeps alpha
        // unchanged.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = applyLightenFraction(red, fraction);
        green = applyLightenFraction(green, fraction);
        blue = applyLightenFraction(blue, fraction);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    private static int darken(int color, double fraction) {
        // Scales each RGB channel and keeps alpha unchanged. With fraction 0.10, a channel of 200
        // becomes 200 - 20 = 180, and 255 becomes 229.5, which is truncated to 229.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = applyDarkenFraction(red, fraction);
        green = applyDarkenFraction(green, fraction);
        blue = applyDarkenFraction(blue, fraction);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    private static int applyDarkenFraction(int color, double fraction) {
        // The clamp at zero keeps the result non-negative even for fractions above 1, and the cast
        // truncates toward zero.
        return (int) Math.max(color - (color * fraction), 0.0);
    }

    private static int applyLightenFraction(int color, double fraction) {
        // Clamps at 255: with fraction 0.10, 240 + 24 = 264 becomes 255.
        return (int) Math.min(color + (color * fraction), 255.0);
    }

}

package app.bundle;

import io.reactivex.functions.Consumer;

import app.dialog.AlertDialog;

/**
 * Callbacks that deliberately do nothing more: code 23 is the cancel button of a dialog that only
 * closes it (the dialog closes itself), code 24 takes a permission request's result, which the
 * caller does not need.
 */
public final class BundleCreator implements AlertDialog.CancelListener, Consumer<Object> {
    /**
     * Shared instances by code.
     */
    public static final BundleCreator typeOne = new BundleCreator(1);
    public static final BundleCreator typeZero = new BundleCreator(0);
    public static final BundleCreator typeTwo = new BundleCreator(2);
    public static final BundleCreator typeThree = new BundleCreator(3);
    public static final BundleCreator typeFour = new BundleCreator(4);
    public static final BundleCreator typeFive = new BundleCreator(5);
    public static final BundleCreator typeSix = new BundleCreator(6);
    public static final BundleCreator typeEight = new BundleCreator(8);
    public static final BundleCreator typeNine = new BundleCreator(9);
    public static final BundleCreator typeTen = new BundleCreator(10);
    public static final BundleCreator typeEleven = new BundleCreator(11);
    public static final BundleCreator typeTwelve = new BundleCreator(12);
    public static final BundleCreator typeFourteen = new BundleCreator(14);
    public static final BundleCreator typeFifteen = new BundleCreator(15);
    public static final BundleCreator typeSixteen = new BundleCreator(16);
    public static final BundleCreator typeSeventeen = new BundleCreator(17);
    public static final BundleCreator typeEighteen = new BundleCreator(18);
    public static final BundleCreator typeNineteen = new BundleCreator(19);
    public static final BundleCreator typeTwenty = new BundleCreator(20);
    public static final BundleCreator ignoreCancel = new BundleCreator(23);
    public static final BundleCreator ignoreResult = new BundleCreator(24);

    public final int type;
    public BundleCreator(int type) {
        this.type = type;
    }

    @Override
    public void onCancel() {
        // The dialog has already closed itself; nothing else is undone.
    }

    @Override
    public void accept(Object which) {
        // Nothing to do with the result.
    }
}

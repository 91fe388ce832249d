package com.beldavik.view.helper;

import android.support.annotation.AnimRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.beldavik.R;
import com.beldavik.view.transition.TransitionHolder;

/**
 * Fragment transaction helper used for managing transactions on all the fragments of the application.
 */
public class TFragmentTransaction {
    /**
     * Defaults: no back stack cleaning, added to the back stack, no animations.
     */
    private Fragment toFragment = null;
    private BackStackAction backStackAction = BackStackAction.NONE;
    private TransitionHolder transitionHolder = null;
    private Boolean addToBackStack = true;
    @AnimRes
    private Integer animationInResId = null;
    @AnimRes
    private Integer animationOutResId = null;
    private TFragmentManager fromFragment;

    private TFragmentTransaction(TFragmentManager fromFragment) {
        this.fromFragment = fromFragment;
    }

    /**
     * Function that initializes the transaction.
     * @param fromFragment Current fragment the manager belongs to.
     * @return A instance of the transaction.
     */
    public static TFragmentTransaction from(TFragmentManager fromFragment) {
        return new TFragmentTransaction(fromFragment);
    }

    /**
     * Function that sets the target fragment of the operation
     * @param toFragment Target fragment to be displayed
     * @return The current transaction to chain it if needed
     */
    public TFragmentTransaction to(Fragment toFragment) {
        this.toFragment = toFragment;
        return this;
    }

    /**
     * Function that determines which fragments should be cleaned from the backstack, if any.
     * @param action Action to perform whether is all, intermediate or none.
     * @return The current transaction to chain it if needed
     */
    public TFragmentTransaction cleanAction(BackStackAction action) {
        backStackAction = action;
        return this;
    }

    /**
     * Function that determines whether the transaction is added to the back stack.
     * @param addToBackStack: determines if adds to backStack or not
     * @return The current manager to chain it if needed
     */
    public TFragmentTransaction addToBackStack(Boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    /**
     * Function that allows you to determine the animations to be used on the transaction.
     * @param transitionHolder            The transition holder containing all
     *                                    the information needed for transition
     * @return The current manager to chain it if needed
     */
    public TFragmentTransaction transitionHolder(TransitionHolder transitionHolder) {
        this.transitionHolder = transitionHolder;
        return this;
    }

    /**
     * Function that allows you to set specific animations instead of using a transition helper.
     * @param animationInResId Animation resource identifier for in animation.
     * @param animationOutResId Animation resource identifier for out animation.
     * @return The current transaction to chain it if needed
     */
    public TFragmentTransaction animation(@AnimRes Integer animationInResId, @AnimRes Integer animationOutResId) {
        this.animationInResId = animationInResId;
        this.animationOutResId = animationOutResId;
        return this;
    }

    /**
     * Shared by show() and add(). It cleans the back stack first, then builds one transaction and
     * runs it. to() must have been called first, because the target's class name becomes the tag.
     */
    private void showStandard(Boolean isAdd) {
        switch (backStackAction) {
            case ALL:
                fromFragment.cleanAllBackStack();
                break;
            case INTERMEDIATE:
                fromFragment.cleanIntermediateBackStack();
                break;
        }

        FragmentTransaction transaction = fromFragment
                .getSupportFragmentManager()
                .beginTransaction();

        if (transitionHolder != null) {
            TransitionHolder.setupFragmentAnimation(toFragment, transitionHolder, transaction);
        }

        // Custom animations apply only when both ids are set. They are set before add or replace
        // so that operation uses them.
        if (animationInResId != null && animationOutResId != null) {
            transaction.setCustomAnimations(animationInResId, animationOutResId);
        }

        if (isAdd) {
            // The tag is the fragment's simple class name, so two fragments of the same class
            // share one tag.
            transaction.add(
                    R.id.frameLayoutMainContainer,
                    toFragment,
                    toFragment.getClass().getSimpleName()
            );
        } else {
            transaction.replace(
                    R.id.frameLayoutMainContainer,
                    toFragment,
                    toFragment.getClass().getSimpleName()
            );
        }

        // The back stack entry is named after the source manager's tag. A null addToBackStack
        // value throws here when it is unboxed.
        if (addToBackStack) {
            transaction.addToBackStack(fromFragment.getTag());
        }

        transaction.commit();
        // Runs the commit at once, so the fragment is attached before show() or add() returns.
        fromFragment.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Perform the show action of the target fragment
     */
    public void show() {
        showStandard(false);
    }

    /**
     * Perform the add action of the target fragment
     */
    public void add() {
        showStandard(true);
    }

    /**
     * Perform the show dialog action of the fragment
     */
    public void showDialog() {
        // toFragment must be a DialogFragment, or the cast below throws ClassCastException.
        // DialogFragment.show() commits the transaction built here.
        switch (backStackAction) {
            case ALL:
                fromFragment.cleanAllBackStack();
                break;
            case INTERMEDIATE:
                fromFragment.cleanIntermediateBackStack();
                break;
        }

        FragmentTransaction transaction = fromFragment
                .getSupportFragmentManager()
                .beginTransaction();

        // A fragment already held under the same class-name tag is removed in this same
        // transaction, so the dialog is not shown twice.
        Fragment existing = fromFragment.getSupportFragmentManager()
                .findFragmentByTag(toFragment.getClass().getSimpleName());
        if (existing != null) {
            transaction.remove(existing);
        }

        if (animationInResId != null && animationOutResId != null) {
            transaction.setCustomAnimations(animationInResId, animationOutResId);
        }

        // Dialogs are always put on the back stack, whatever addToBackStack() was given.
        transaction.addToBackStack(fromFragment.getTag());

        ((DialogFragment) toFragment).show(
                transaction,
                toFragment.getClass().getSimpleName()
        );
    }

    /**
     * Enumeration that specifies the possibles ways of managing backstack fragments.
     */
    public enum BackStackAction {
        /**
         * Clean all backstack.
         */
        ALL,
        /**
         * Clean only intermediate fragments.
         */
        INTERMEDIATE,
        /**
         * Does not remove any fragment from the back stack.
         */
        NONE
    }
}

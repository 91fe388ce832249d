/*
 * Shows one center item with its price, stock, delivery address and VAT note, and lets the user
 * buy it through a bottom-sheet confirmation. The fragment reads the item id from its arguments
 * and hands it to CenterItemViewModel. It observes four LiveData streams (item, branch building,
 * VAT name, purchase) and forwards each value to the inner view holder, which owns all views. A
 * purchase starts from the confirm button and passes a credential check in SecurityUtils. It then
 * drives the purchase stream through loading and success or error, after which the stream is
 * cleared and, on success, the item is reloaded.
 */
package com.beldavik.view.section.center_item;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beldavik.R;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.model.data.Resource;
import com.beldavik.model.data.ResourceError;
import com.beldavik.model.data.model.BranchBuilding;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.Purchase;
import com.beldavik.model.manager.Status;
import com.beldavik.util.NameUtils;
import com.beldavik.util.SecurityUtils;
import com.beldavik.view.helper.AutoClearedValue;
import com.beldavik.view.helper.ToolbarManager;
import com.beldavik.view.section.FragmentViewHolder;
import com.beldavik.view.section.LiveFragment;
import com.beldavik.view.section.gallery.GalleryFragment;

public class CenterItemFragment extends LiveFragment {

    /**
     * Argument key under which newInstance stores the item id and onCreate reads it back.
     */
    private static final String ARG_CENTER_ITEM_ID = "argCenterItemId";

    /**
     * Assigned in onActivityCreated. The pay callback and every observer use it, so none of them
     * may run before that point.
     */
    private CenterItemViewModel centerItemViewModel;

    private AutoClearedValue<CenterItemFragmentViewHolder> viewHolder;

    /**
     * Stays null when the fragment was created without arguments.
     */
    private String selectedCenterItemId;

    /**
     * Keeps the id in the fragment arguments rather than only in a field, so the framework
     * restores it if the fragment is recreated.
     */
    public static CenterItemFragment newInstance(String id) {
        CenterItemFragment fragment = new CenterItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CENTER_ITEM_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedCenterItemId = getArguments().getString(ARG_CENTER_ITEM_ID);
        }
    }

    /**
     * Builds a fresh holder, inflating fragment_center_item, each time a view is created; the
     * returned root becomes the fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewHolder = new AutoClearedValue<>(this, new CenterItemFragmentViewHolder(this, inflater, container, R.layout.fragment_center_item));
        return viewHolder.get().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title starts blank until bind receives an item and replaces it with the item
        // caption.
        viewHolder.get().setTitle(getString(R.string.generic_empty));
        // The listener given here ends up on the confirm button inside the sheet. The purchase
        // begins only after the credential check grants access; a revoked check leaves everything
        // as it was.
        viewHolder.get().setOnPayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecurityUtils.checkCredentials(CenterItemFragment.this, new SecurityUtils.OnCredentialsResult() {
                    @Override
                    public void onCredentialsGranted() {
                        centerItemViewModel.purchaseCenterItem();
                    }

                    @Override
                    public void onCredentialsRevoked() {

                    }
                });
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the same view model, with its id and purchase state, is
        // returned when the activity is recreated.
        centerItemViewModel = ViewModelProviders.of(this).get(CenterItemViewModel.class);
        // Passing the same id again is ignored, so recreation does not refetch. A null id, as when
        // arguments are missing, equals the initial null value, so no load starts.
        centerItemViewModel.setCenterItemId(selectedCenterItemId);
        // The view is rebuilt when the fragment returns from the back stack: the observers of the
        // last view go first, so each value reaches the new view once.
        centerItemViewModel.getCenterItem().removeObservers(this);
        centerItemViewModel.getBranchBuilding().removeObservers(this);
        centerItemViewModel.getVatName().removeObservers(this);
        centerItemViewModel.getPurchaseCenterItem().removeObservers(this);

        // Loading and success both bind the data carried by the resource. bind ignores a null
        // item, so a loading state without cached data leaves the screen as it is. Any other
        // status shows the resource error.
        centerItemViewModel.getCenterItem().observe(this, new Observer<Resource<CenterItem>>() {
            @Override
            public void onChanged(@Nullable Resource<CenterItem> resourceCenterItem) {
                if(resourceCenterItem.status == Status.SUCCESS) {
                    viewHolder.get().bind(resourceCenterItem.data);
                } else if(resourceCenterItem.status == Status.LOADING){
                    viewHolder.get().bind(resourceCenterItem.data);
                } else {
                    viewHolder.get().showError(resourceCenterItem.resourceError);
                }
            }
        });

        centerItemViewModel.getBranchBuilding().observe(this, new Observer<Resource<BranchBuilding>>() {
            @Override
            public void onChanged(@Nullable Resource<BranchBuilding> resourceBranchBuilding) {
                // With no building id stored, the absent source gives null.
                if (resourceBranchBuilding == null) return;
                if (resourceBranchBuilding.status == Status.SUCCESS) {
                    viewHolder.get().setBranchBuilding(resourceBranchBuilding.data);
                } else if (resourceBranchBuilding.status == Status.LOADING) {
                    viewHolder.get().setBranchBuilding(resourceBranchBuilding.data);
                } else {
                    viewHolder.get().showError(resourceBranchBuilding.resourceError);
                }
            }
        });

        // A null VAT name leaves the current price note unchanged, because setVatName skips null.
        centerItemViewModel.getVatName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String data) {
                viewHolder.get().setVatName(data);
            }
        });
        
        // A null value, or any status other than the three handled here, is ignored.
        centerItemViewModel.getPurchaseCenterItem().observe(this, new Observer<Resource<Purchase>>() {
            @Override
            public void onChanged(@Nullable Resource<Purchase> resourcePurchase) {
                if (resourcePurchase != null && resourcePurchase.status == Status.SUCCESS){
                    // Clearing first switches the purchase stream back to its absent source. It
                    // also lets purchaseCenterItem accept a new request, which it refuses while a
                    // purchase is marked as running.
                    centerItemViewModel.clearPurchaseCenterItem();
                    viewHolder.get().hideLoading();
                    viewHolder.get().showPurchaseSuccess(resourcePurchase.data);
                    // Reloading fetches the item again, so stock and the buy button reflect the
                    // completed purchase.
                    centerItemViewModel.reload();
                } else if (resourcePurchase != null && resourcePurchase.status == Status.LOADING) {
                    viewHolder.get().showLoading();
                } else if (resourcePurchase != null && resourcePurchase.status == Status.ERROR) {
                    // Clearing on error as well lets the user retry; otherwise later confirm taps
                    // would be ignored by the view model.
                    centerItemViewModel.clearPurchaseCenterItem();
                    viewHolder.get().hideLoading();
                    viewHolder.get().showPurchaseError(resourcePurchase.resourceError);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SecurityUtils sees the result first; only when it returns false does the result go on to
        // the superclass.
        if(!SecurityUtils.onActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void unbindViewHolder() {
        viewHolder.get().unbind();
    }

    /**
     * Holds and updates every view of the screen. The generated binding class fills its annotated
     * fields, and the outer fragment calls its methods from the observers and the pay callback.
     */
    protected class CenterItemFragmentViewHolder extends FragmentViewHolder {

        @BindView(R.id.coordinatorLayoutCenterItem)
        CoordinatorLayout coordinatorLayout;

        @BindView(R.id.appBarCenterItem)
        AppBarLayout appBarLayout;

        @BindView(R.id.viewCenterItemGallery)
        View view;

        @BindView(R.id.textViewCenterItemDescription)
        TextView descriptionTextView;

        @BindView(R.id.textViewCenterItemTitle)
        TextView titleTextView;

        @BindView(R.id.textViewCenterItemBook)
        TextView priceTextView;

        @BindView(R.id.buttonCenterItemBuy)
        Button payButton;

        @BindView(R.id.viewCenterItemHighlightedContainer)
        View highlightedContainer;

        @BindView(R.id.imageViewCenterItemHighlighted)
        ImageView highlightedImageView;

        @BindView(R.id.imageViewCenterItemInfoDeliverIcon)
        ImageView deliverIconImageView;

        @BindView(R.id.textViewCenterItemDeliverMethods)
        TextView deliverMethodTextView;

        @BindView(R.id.frameLayoutCenterItemMainButtonContainer)
        View buyBottomSheetContainerView;

        @BindView(R.id.viewCenterItemConfirmContainer)
        View confirmContainerView;

        @BindView(R.id.viewCenterItemConfirmSeparator)
        View confirmContainerSeparatorView;

        @BindView(R.id.textViewCenterItemDeliverAddressLine1)
        TextView textViewDeliverAddressLine1;

        @BindView(R.id.textViewCenterItemDeliverAddressLine2)
        TextView textViewDeliverAddressLine2;

        @BindView(R.id.textViewCenterItemPriceDetails)
        TextView textViewCenterItemPriceDetails;

        @BindView(R.id.buttomCenterItemConfirmBuy)
        Button confirmBuyButton;

        /**
         * Controls the confirm sheet: payButton expands it and confirmBuyButton collapses it.
         */
        BottomSheetBehavior bottomSheetBehavior;
        /**
         * Child fragment found by the gallery view id; bind calls setGallery on it, so it must be
         * present in the layout.
         */
        GalleryFragment galleryFragment;

        public CenterItemFragmentViewHolder(Fragment fragment, LayoutInflater inflater, ViewGroup container, int layoutId) {
            // buyBottomSheetContainerView is used right after this call, so the views must be
            // bound by the time the superclass constructor returns. BottomSheetBehavior.from
            // throws if that view has no bottom sheet behavior inside a CoordinatorLayout.
            super(fragment, inflater, container, layoutId);

            bottomSheetBehavior = BottomSheetBehavior.from(buyBottomSheetContainerView);

            // The state sets pair with the colour arrays below by index. Enabled gives a green
            // background with white text. Disabled gives the transperent colour as background with
            // red text, which is how the out-of-stock button looks.
            int[][] colorStates = new int[][] {
                    new int[] { android.R.attr.state_enabled }, // enabled
                    new int[] {-android.R.attr.state_enabled}
            };

            int[] stockContainerState = new int[] {
                    ContextCompat.getColor(getContext(), R.color.green),
                    ContextCompat.getColor(getContext(), R.color.transperent)
            };

            int[] stockTextState = new int[] {
                    ContextCompat.getColor(getContext(), R.color.white),
                    ContextCompat.getColor(getContext(), R.color.red)
            };

            galleryFragment = (GalleryFragment)getChildFragmentManager()
                    .findFragmentById(R.id.viewCenterItemGallery);

            payButton.setTextColor(new ColorStateList(colorStates, stockTextState));
            ViewCompat.setBackgroundTintList(payButton, new ColorStateList(colorStates, stockContainerState));
            ViewCompat.setBackgroundTintList(confirmBuyButton, new ColorStateList(colorStates, stockContainerState));
            highlightedImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            deliverIconImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.black_54));

            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // The offset runs from 0 when collapsed to 1 when expanded, so the main button
                    // fades out as the sheet opens; for example, half open gives alpha 0.5.
                    payButton.setAlpha(1f - (slideOffset));
                }
            });

            // The main button only opens the confirm sheet; the purchase itself starts from
            // confirmBuyButton.
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }

        @Override
        protected ToolbarManager.ActionType getToolbarActionType() {
            return ToolbarManager.ActionType.BACK;
        }

        @Override
        public void onColorCurrentPrimary(Integer color) throws NullPointerException {
            // The toolbar also takes the current primary colour.
            super.onColorCurrentPrimary(color);
            toolbarManager.setToolbarColor(color);
        }

        @Override
        public void onColorCurrentAccent(Integer color) throws NullPointerException {
            super.onColorCurrentAccent(color);
            // ColorStateList.valueOf takes an int, so a null colour is unboxed into a
            // NullPointerException here.
            ViewCompat.setBackgroundTintList(highlightedContainer, ColorStateList.valueOf(color));
        }

        /**
         * A null item, such as a loading resource with no data yet, leaves all views untouched.
         * Description and price are hidden when null or empty, rather than shown as blank lines.
         */
        public void bind(CenterItem centerItem) {
            if(centerItem != null) {
                toolbar.setTitle(centerItem.getCaptionForCustomers());
                titleTextView.setText(centerItem.getCaptionForCustomers());
                descriptionTextView.setText(centerItem.getDescription());
                descriptionTextView.setVisibility(centerItem.getDescription() == null || centerItem.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
                priceTextView.setText(centerItem.getDisplayPrice());
                priceTextView.setVisibility(centerItem.getDisplayPrice() == null || centerItem.getDisplayPrice().isEmpty() ? View.GONE : View.VISIBLE);
                highlightedContainer.setVisibility(centerItem.isHighlighted() ? View.VISIBLE : View.GONE);
                galleryFragment.setGallery(centerItem.getImage(), centerItem.getGallery());
                // The delivery text is always the fixed center selector string and is not taken
                // from the item.
                deliverMethodTextView.setText(R.string.store_deliver_selector_center);

                setStockStatus(centerItem);
            }
        }


        /**
         * Only a stock of exactly zero counts as out of stock. Then the button is disabled, with
         * red text and out-of-stock wording, and the confirm container and separator are hidden.
         * Any other value, including a negative one, enables buying and shows them.
         */
        private void setStockStatus(CenterItem centerItem) {
            if (centerItem != null){
                if (centerItem.getStock() == 0) {
                    payButton.setEnabled(false);
                    payButton.setText(R.string.generic_out_of_stock);
                    confirmContainerView.setVisibility(View.GONE);
                    confirmContainerSeparatorView.setVisibility(View.GONE);
                } else {
                    payButton.setEnabled(true);
                    payButton.setText(R.string.action_buy);
                    confirmContainerView.setVisibility(View.VISIBLE);
                    confirmContainerSeparatorView.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Attaches the listener to confirmBuyButton. The sheet is collapsed before the listener
         * runs, so it is closed while the credential check and purchase proceed.
         */
        public void setOnPayClickListener(@NonNull final View.OnClickListener listener) {

            confirmBuyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    listener.onClick(v);
                }
            });

        }

        /**
         * A null building leaves the previous name and address in place. The second address line
         * comes from NameUtils, built from address and coordinates, and is hidden when that line
         * is null or empty.
         */
        public void setBranchBuilding(BranchBuilding branchBuilding) {
            if (branchBuilding != null) {
                textViewDeliverAddressLine1.setText(branchBuilding.getName());
                String addressLine = NameUtils.getAddressLine(getContext(), branchBuilding.getAddress(), branchBuilding.getLatitude(), branchBuilding.getLongitude());
                textViewDeliverAddressLine2.setVisibility(addressLine == null || addressLine.isEmpty() ? View.GONE : View.VISIBLE);
                textViewDeliverAddressLine2.setText(addressLine);
            }
        }

        /**
         * A null name is skipped, so the text and its visibility keep their last values.
         */
        public void setVatName(String vatName) {
            if (vatName != null){
                textViewCenterItemPriceDetails.setText(getString(R.string.store_vat_include, vatName));
                textViewCenterItemPriceDetails.setVisibility(vatName == null ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Routes purchase failures by type. Requires-action and payment-method errors each get
         * their own dialog; every other type falls back to the generic error display.
         * resourceError must not be null.
         */
        public void showPurchaseError(ResourceError resourceError) {
            if (resourceError.getErrorType() == ResourceError.Type.REQUIERES_ACTION) {
                viewHolder.get().showRequiresActionError();
            } else if (resourceError.getErrorType() == ResourceError.Type.PAYMENT_METHOD_ERROR) {
                viewHolder.get().showPaymentMethodError();
            } else {
                viewHolder.get().showError(resourceError);
            }
        }

        /**
         * Accepting opens the profile payment method screen through a ScreenSwitchEvent; closing
         * only dismisses the dialog.
         */
        public void showPaymentMethodError() {
            new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                    .setTitle(R.string.profile_section_payment_method)
                    .setMessage(R.string.profile_section_payment_method_should_add_alert_message)
                    .setPositiveButton(R.string.action_accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.PROFILE_PAYMENT_METHOD).show();
                        }
                    })
                    .setNegativeButton(R.string.generic_close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create()
                    .show();
        }

        public void showRequiresActionError() {
            new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                    .setMessage(R.string.profile_section_payment_method_requires_action_message)
                    .setPositiveButton(R.string.action_accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_MAIN with CATEGORY_APP_EMAIL targets mail apps, and the
                            // chooser lets the user pick one.
                            Intent emailIntent = new Intent(Intent.ACTION_MAIN);
                            emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
                            startActivity(Intent.createChooser(emailIntent, getString(R.string.action_go_mail)));
                        }
                    })
                    .setNegativeButton(R.string.generic_close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create()
                    .show();
        }

        /**
         * The receipt button opens a web view screen for the purchase, passing its caption and id
         * with resource type "Purchase". data is read only when that button is pressed, so it must
         * be non-null then.
         */
        public void showPurchaseSuccess(final Purchase data) {
            new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                    .setTitle(R.string.store_purchase_success_title)
                    .setMessage(R.string.store_purchase_success_message)
                    .setNeutralButton(R.string.store_purchase_success_show_receipt, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.WEB_VIEW)
                                    .setStringObject(data.getCaption())
                                    .setId(data.getId())
                                    .setResourceType("Purchase")
                                    .show();
                        }
                    })
                    .setPositiveButton(R.string.generic_close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create()
                    .show();
        }
    }
}

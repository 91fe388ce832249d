package com.beldavik.view.section.email_link;

import com.beldavik.view.section.BaseView;

/**
 * The suggestion dialog to link an email address. Its presenter asks nothing of it beyond
 * {@link BaseView}.
 */
public interface LinkEmailView extends BaseView {
}

package com.beldavik.view.section.ticket_list;

import com.beldavik.view.section.BaseView;

/**
 * The tickets screen with its next and past pages. Its presenter asks nothing of it beyond
 * {@link BaseView}.
 */
public interface MyTicketsView extends BaseView {
}

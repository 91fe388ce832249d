package com.beldavik.model.data.model;

/**
 * A type of token a purchase grants (JSON "tokens_types"). Purchases only keep the list; the
 * captions and ids the screens show come from the purchase itself.
 */
public class TokenType {
}

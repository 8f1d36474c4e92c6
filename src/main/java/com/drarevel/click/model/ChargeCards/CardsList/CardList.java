package com.drarevel.click.model.ChargeCards.CardsList;

/**
 * Element type of ChargeCards' card list; nothing reads one yet.
 */
public class CardList {
}

/*
 * Pairs a response and a type string with a list of CardList entries, exposed through plain
 * getters and setters.
 */
package com.drarevel.click.model.ChargeCards.CardsList;

import java.util.ArrayList;

public class ChargeCards
{
    private String Response;
    private String Type;
    private ArrayList<CardList> CardList;

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public ArrayList<CardList> getCardList() {
        return CardList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getCardList, and
     * null is kept as given.
     */
    public void setCardList(ArrayList<CardList> CardList) {
        this.CardList = CardList;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Response = "+Response+", Type = "+Type+", CardList = "+CardList+"]";
    }
}

/*
 * Wraps availability data for token types. Each layer holds the purchase-availability date layers
 * of one token type. The count passed in goes unchanged to every date layer, where it is shown as
 * a "(+n)" suffix. fromList converts every entry, while find converts only the first entry whose
 * token type id matches.
 */
package com.beldavik.model.data.layer;

import com.beldavik.model.data.model.PerTokenTypeAvailabilityDates;

import java.util.ArrayList;

/**
 * Esta clase es la capa que traslada los datos relacionados con la disponibilidad de un tipo de
 * token, a la interfaz de usuario.
 * 
 */
public class PerTokenTypeAvailabilityDatesLayer {

	private ArrayList<PurchaseAvailableDateLayer> availabilityDates;

	public PerTokenTypeAvailabilityDatesLayer(
			PerTokenTypeAvailabilityDates perTokenTypeAvailabilityDate,
			Integer countOfTokenTypesPerBranchBuilding) {
		this.availabilityDates = PurchaseAvailableDateLayer
				.fromList(perTokenTypeAvailabilityDate.getAvailabilityDates(),
						countOfTokenTypesPerBranchBuilding);
	}
	
	public static ArrayList<PerTokenTypeAvailabilityDatesLayer> fromList(
			ArrayList<PerTokenTypeAvailabilityDates> perTokenTypeAvailabilityDates, Integer countOfTokenTypesPerBranchBuilding) {
		ArrayList<PerTokenTypeAvailabilityDatesLayer> list = new ArrayList<PerTokenTypeAvailabilityDatesLayer>();
		for (PerTokenTypeAvailabilityDates perTokenTypeAvailabilityDate : perTokenTypeAvailabilityDates) {
			list.add(new PerTokenTypeAvailabilityDatesLayer(
					perTokenTypeAvailabilityDate,
					countOfTokenTypesPerBranchBuilding));
		}
		return list;
	}

	/**
	 * Scans the list in order and stops at the first entry whose id equals tokenTypeId, so later
	 * duplicates are ignored. With no match, or with an empty list, it returns null, so callers
	 * must check the result.
	 */
	public static PerTokenTypeAvailabilityDatesLayer find(
			ArrayList<PerTokenTypeAvailabilityDates> tokensAvailability,
			String tokenTypeId,
			Integer countOfTokenTypesPerBranchBuilding) {
		PerTokenTypeAvailabilityDatesLayer layer = null;
		Integer index = 0;
		while (layer == null && index < tokensAvailability.size()) {
			if (tokensAvailability.get(index).getTokensTypeId()
					.equals(tokenTypeId))
				layer = new PerTokenTypeAvailabilityDatesLayer(tokensAvailability.get(index), countOfTokenTypesPerBranchBuilding);
			index++;
		}
		return layer;
	}

	public ArrayList<PurchaseAvailableDateLayer> getAvailabilityDates() {
		return availabilityDates;
	}

}

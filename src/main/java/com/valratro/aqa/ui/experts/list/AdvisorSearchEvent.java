package com.valratro.aqa.ui.experts.list;

/**
 * Proxy event to communicate the advisor text search between different components.
 */
public class AdvisorSearchEvent {
	/**
	 * Passed unchanged to setQuery, which requires it to be non-null.
	 */
	private String searchText;

	public AdvisorSearchEvent(String searchText) {
		this.searchText = searchText;
	}

	public String getSearchText() {
		return searchText;
	}
}

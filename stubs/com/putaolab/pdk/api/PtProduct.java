// Stand-in for the PutaoLab PDK's product on sale.
package com.putaolab.pdk.api;

public class PtProduct {
	public PtProduct(String itemId, String name, String description, String currency, double price, double originalPrice, double discount, int count) {
	}
}

// Stand-in for the PutaoLab PDK's receipt of a purchase.
package com.putaolab.pdk.api;

public class PtReceipt {
}

/*
 * Holds per-date statistics as three lists, created empty so callers can append at once, plus a
 * fans-added number and a status.
 */
package com.jaldavan.common.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CreationAsDataBean implements Serializable{

    public ArrayList<String> date = new ArrayList<>();
    public ArrayList<Integer> count = new ArrayList<>();
    public ArrayList<Integer> duration = new ArrayList<>();
    public String fansAddedNum;
    public String status;
}

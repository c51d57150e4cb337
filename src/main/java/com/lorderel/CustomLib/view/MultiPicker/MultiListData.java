/*
 * Describes one entry in a multi-layer picker: a key, a display value, a selected flag, a type,
 * and the keys of entries on the next layer, plus layer, mode and navigation flags. Entries are
 * mutable and link to each other only through key strings in NextKeys, not through object
 * references. The three ways of copying an entry differ in which fields they carry over.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import java.util.ArrayList;

public class MultiListData
{

	private String Key = null;
	private String Value = null;// 顯示用的
	private ArrayList<String> NextKeys = null;// 下個layer的key,可能會有多個
	private int Type = 0;// 用來判斷 多選+圖片 等的功能 0代表一般單選
	private int Selected = 0;// 0 代表未選 1 代表選了
	private int Layer = 0;// 初始選的時候，用來判斷應該要先呼叫那個tab
	private boolean mNotMatterPosition = false;//有的時候不需要排序
	private boolean gotoNextTabinfo = true;// 少一lay就跳完
	private int mode = 0;
	private int needSelect = 0;//決定加上的文字是第幾項

	public boolean isGotoNextTabinfo() {
		return gotoNextTabinfo;
	}

	public void setGotoNextTabinfo(boolean gotoNextTabinfo) {
		this.gotoNextTabinfo = gotoNextTabinfo;
	}

	public int getNeedSelect() {
		return needSelect;
	}

	public void setNeedSelect(int needSelect) {
		this.needSelect = needSelect;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setLayer(int layer) {
		Layer = layer;
	}

	public ArrayList<String> getNextKeys() {
		return NextKeys;
	}

	public String getKey() {
		return Key;
	}

	public int getType()// 用來判斷 多選+圖片 等的功能 0代表一般單選
	{
		return Type;
	}

	public int getSelected() {
		return Selected;
	}

	public int getLayer() {
		return Layer;
	}

	public String getValue() {
		return Value;
	}

	public void setNextKeys(ArrayList<String> nextKeys) {
		NextKeys = nextKeys;
	}

	public void setSelected(int selected) {
		Selected = selected;
	}

	/**
	 * Sets only the five core fields; Layer, mode, needSelect and both flags keep their current
	 * values.
	 */
	public void setlistData(String key, String value, int selected,
							ArrayList<String> nextkeys, int type){
		this.Key = key;
		this.Value = value;
		this.Selected = selected;
		this.NextKeys = nextkeys;
		this.Type = type;
	}

	public void setmNotMatterPosition(boolean mNotMatterPosition)
	{
		this.mNotMatterPosition = mNotMatterPosition;
	}

	public boolean ismNotMatterPosition() {
		return mNotMatterPosition;
	}

	/**
	 * Copies every field, including Layer, mode, needSelect and both flags; NextKeys ends up as
	 * the same list object, so editing it through either entry affects both.
	 */
	public void clone(MultiListData m) {
		this.Key = m.getKey();
		this.Value = m.getValue();
		this.Type = m.getType();
		this.Selected = m.getSelected();
		this.NextKeys = m.getNextKeys();
		this.Layer = m.getLayer();
		this.mNotMatterPosition = m.mNotMatterPosition;
		this.NextKeys = m.getNextKeys();
		this.mode = m.getMode();
		this.needSelect = m.getNeedSelect();
		this.gotoNextTabinfo = m.isGotoNextTabinfo();
	}

	public MultiListData() {
	}


	/**
	 * Copies only key, value, selected, NextKeys and type; the rest start at their defaults (Layer
	 * 0, mode 0, needSelect 0, mNotMatterPosition false, gotoNextTabinfo true).
	 */
	public MultiListData(MultiListData m) {
		this.Key = m.getKey();
		this.Value = m.getValue();
		this.Selected = m.getSelected();
		this.NextKeys = m.getNextKeys();
		this.Type = m.getType();
	}

	public MultiListData(String key, String value, int selected,
						 ArrayList<String> nextkeys, int type){

		this.Key = key;
		this.Value = value;
		this.Selected = selected;
		this.NextKeys = nextkeys;
		this.Type = type;
	}


}

/*
 * Holds one serializable pair of int codes, what and with, along with an aspect index, the home
 * house of each, a transit house for what, and a list of ruler values for each side. The
 * constructor sets every field through its setter, and the object travels between components as a
 * Serializable intent extra. getPlanets and the where methods build a new ArrayList of Integer on
 * each call, but the ruler lists are stored and returned by reference.
 */
package ru.ps.astrology.ids;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * @FilterList : ArrayList--java.lang.Integer
 */

public class _BrediElLite implements Serializable{
	private int what = 0;
	private int with = 0;
	
	private int aspectIndex = 0;
	
	private int whatHouseHome = 0;
	private int withHouseHome = 0;
	
	private int whatHouseTransit = 0;
	
	/**
	 * Raw lists that are expected to hold only Integer elements, which the casts in
	 * whereFinishesHouses rely on; they stay null until set.
	 */
	private ArrayList whatHouseRuler = null;
	private ArrayList withHouseRuler = null;

	public _BrediElLite (int whatPlanet, int withPlanet, int aspectIndex, int whatHomeHouse, int withHomeHouse, int whatHouseTransit,
						 ArrayList whatHouseRuler, ArrayList withHouseRuler)
	{
		setWhat(whatPlanet);
		setWith(withPlanet);
		
		setAspectIndex(aspectIndex);
		
		setWhatHouseHome(whatHomeHouse);
		setWithHouseHome(withHomeHouse);
		
		setWhatHouseTransit (whatHouseTransit);
		
		setWhatHouseRuler (whatHouseRuler);
		setWithHouseRuler (withHouseRuler);
	}
	
	public int getAspectIndex ()
	{
		return this.aspectIndex;
	}
	
	/**
	 * The order is fixed, with what at index 0 and with at index 1; for example, what=3 and with=5
	 * give [3, 5].
	 */
	public ArrayList getPlanets ()
	{
		ArrayList al = new ArrayList ();
		
		al.add(Integer.valueOf(what));
		al.add(Integer.valueOf(with));
		
		return al;
	}
	
	public int getWhat ()
	{
		return this.what;
	}
	
	public int getWhatHouseHome ()
	{
		return this.whatHouseHome;
	}
	
	public ArrayList getWhatHouseRuler ()
	{
		return this.whatHouseRuler;
	}
	
	public int getWhatHouseTransit ()
	{
		return this.whatHouseTransit;
	}
	
	public int getWith ()
	{
		return this.with;
	}
	
	public int getWithHouseHome ()
	{
		return this.withHouseHome;
	}
	
	public ArrayList getWithHouseRuler ()
	{
		return this.withHouseRuler;
	}
	
	public void setAspectIndex(int aspectIndex)
	{
		this.aspectIndex = aspectIndex;
	}
	
	public void setWhat(int what)
	{
		this.what = what;
	}
	
	public void setWhatHouseHome (int whatHouseHome)
	{
		this.whatHouseHome = whatHouseHome;
	}
	
	public void setWhatHouseRuler (ArrayList whatHouseRuler)
	{
		this.whatHouseRuler = whatHouseRuler;
	}
	
	public void setWhatHouseTransit(int whatHouseTransit)
	{
		this.whatHouseTransit = whatHouseTransit;
	}
	
	public void setWith(int with)
	{
		this.with = with;
	}
	
	public void setWithHouseHome (int withHouseHome)
	{
		this.withHouseHome = withHouseHome;
	}
	
	public void setWithHouseRuler (ArrayList withHouseRuler)
	{
		this.withHouseRuler = withHouseRuler;
	}
	
	public ArrayList whereBeginsHouses ()
	{
		ArrayList al = new ArrayList ();
		
		al.add(Integer.valueOf (this.whatHouseHome));
		al.add(Integer.valueOf (this.withHouseHome));
		
		return al;
	}
	
	/**
	 * Has a single element, because only what has a transit house field.
	 */
	public ArrayList whereCurrentsHouses ()
	{
		ArrayList al = new ArrayList ();
		
		al.add (Integer.valueOf (this.whatHouseTransit));
		
		return al;
	}
	
	/**
	 * Appends what's rulers and then with's rulers, so [1] and [4, 7] give [1, 4, 7]. Both lists
	 * must be non-null, and any element that is not an Integer makes the cast throw
	 * ClassCastException.
	 */
	public ArrayList whereFinishesHouses ()
	{
		ArrayList al = new ArrayList ();
		
		for (Iterator ii = whatHouseRuler.iterator(); ii.hasNext();)
			al.add((Integer) ii.next());
		
		for (Iterator ii = withHouseRuler.iterator(); ii.hasNext();)
			al.add((Integer) ii.next());
		
		return al;
	}
}

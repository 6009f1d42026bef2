/*
 * Runs one request and reply through the BRMainTest helpers and prints every extra of the reply.
 * Kind 0 with values 0 and 4 asks for two planet texts, and the element adds house lists.
 */
package ru.ps.astrology.ru.free;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.ps.astrology.ids._BrediElLite;

/** The start: plays the astrology app and prints the texts that come back. */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	@Test
	public void run () throws Exception
	{
		BRMainTest.request (1, 0, new _BrediElLite (0, 4, 2, 3, 11, 6, BRMainTest.list(9), BRMainTest.list(5)), 0, 4);
		Intent out = BRMainTest.reply ();
		// A null reply, when no content broadcast arrives, makes this line throw.
		for (String key : out.getExtras().keySet()) System.out.println(key + ": " + out.getExtras().get(key));
	}
}

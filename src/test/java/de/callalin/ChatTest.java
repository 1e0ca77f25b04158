/*
 * Checks chat clearing and colour translation through ServerTest's console lines: the op alice
 * clears everyone's chat, carol without rights is refused, and & codes become § codes only for op
 * or system.color.
 */
package de.callalin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ChatTest extends ServerTest {
	@Test
	void chatclearByAnOpClearsEveryonesChatAndOthersAreRefused() {
		run("alice: /cc");
		for (String name : Arrays.asList("alice", "bob", "carol")) {
			List<String> messages = messages(name);
			// The 100 messages before the last must be blank, so the notice follows them directly.
			assertEquals(Collections.nCopies(100, ""), messages.subList(messages.size() - 101, messages.size() - 1), name);
			assertEquals(PREFIX + "The chat has been cleared by §aalice§7!", last(name));
		}
		assertEquals(Arrays.asList(NO_PERM), reply("carol", "carol: /chatclear"));
	}

	@Test
	void colourCodesAreTranslatedOnlyForPlayersWithTheRight() {
		run("alice: &ahi");
		assertEquals("<alice> §ahi", last("bob"));
		run("carol: &ahi");
		assertEquals("<carol> &ahi", last("bob"));
		run("perm carol system.color", "carol: &ahi");
		assertEquals("<carol> §ahi", last("bob"));
	}
}

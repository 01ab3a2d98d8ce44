/*
 * Loads space-separated "key value" lines into lookup structures hanging off this node.
 * loadEntries fills a flat table that maps each key to a child node holding its value. loadHexTrie
 * walks the key one character at a time, keys each step by the character's upper-case hex code and
 * links the levels through next. Both methods are synchronized on the node, and both close the
 * readers, and with them the given stream, on success and on failure.
 */
package app.trie;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

public final class TrieNode {

    // child nodes, keyed by the entry key or by the upper-case hex code of a character
    public final Hashtable children = new Hashtable();

    public String value;

    // the level that follows this node in the trie
    public TrieNode next;

    // reads "key value" lines and stores each value under its key
    public final synchronized void loadEntries(BufferedInputStream bufferedInputStream) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(bufferedInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Only lines that split into exactly two parts are kept, so "a b c", a bare "a",
                // or "a  b" with a double space are skipped; a repeated key replaces the earlier
                // node.
                String[] split = readLine.split(" ");
                if (split.length == 2) {
                    TrieNode trieNode = new TrieNode();
                    trieNode.value = split[1];
                    this.children.put(split[0], trieNode);
                }
            }
        } catch (Throwable th) {
            // Closing either reader also closes the underlying stream; the Throwable is rethrown
            // unchanged, and Java's precise rethrow lets it pass with only IOException declared.
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            throw th;
        }
        inputStreamReader.close();
        bufferedReader.close();
    }

    // reads "key value" lines and stores each value in a trie keyed by the hex codes of the key's characters
    public final synchronized void loadHexTrie(BufferedInputStream bufferedInputStream) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(bufferedInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                String[] split = readLine.split(" ");
                if (split.length == 2) {
                    String str = split[0];
                    String str2 = split[1];
                    char[] charArray = str.toCharArray();
                    TrieNode trieNode = this;
                    for (int i = 0; i < charArray.length; i++) {
                        // For example 'a' becomes "61"; the next character's node is looked up in
                        // this node's next level, not in its own children.
                        String upperCase = Integer.toHexString(charArray[i]).toUpperCase();
                        TrieNode trieNode2 = (TrieNode) trieNode.children.get(upperCase);
                        if (trieNode2 == null) {
                            trieNode.children.put(upperCase, new TrieNode());
                            trieNode2 = (TrieNode) trieNode.children.get(upperCase);
                        }
                        TrieNode trieNode3 = trieNode2.next;
                        // Worked case: key "ab" with value x puts node 61 in this table, creates
                        // 61.next holding node 62, and on the last character sets 62.value to x; a
                        // later "ac" reuses 61.next and adds 63 there. A repeated key only
                        // overwrites value.
                        if (charArray.length - 1 == i) {
                            trieNode2.value = str2;
                        } else {
                            if (trieNode3 == null) {
                                if (charArray.length - 1 != i) {
                                    trieNode2.next = new TrieNode();
                                    String upperCase2 = Integer.toHexString(charArray[i + 1]).toUpperCase();
                                    trieNode2.next.children.put(upperCase2, new TrieNode());
                                }
                                trieNode = trieNode2.next;
                            } else {
                                trieNode = trieNode3;
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            throw th;
        }
        inputStreamReader.close();
        bufferedReader.close();
    }
}

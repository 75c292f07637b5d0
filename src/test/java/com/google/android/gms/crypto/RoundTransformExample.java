package com.google.android.gms.crypto;

// Example: the arguments are the incoming words (word1, word2, ... in order; words not given are 0);
// the transform is applied through Transform, and each word that changed is printed.
// Run it with: mvn test-compile exec:java -Dexec.mainClass=com.google.android.gms.crypto.RoundTransformExample -Dexec.args="1 2 3"
public class RoundTransformExample {

  public static void main(String[] args) throws ReflectiveOperationException {
    CipherState state = new CipherState();
    for (int i = 0; i < args.length; i++) {
      CipherState.class.getDeclaredField("word" + (i + 1)).setInt(state, Integer.parseInt(args[i]));
    }
    int[] before = words(state);
    Transform transform = new RoundTransform(state);
    transform.apply(null, null);
    int[] after = words(state);
    for (int i = 0; i < after.length; i++) {
      if (before[i] != after[i]) {
        System.out.println("word" + (i + 1) + ": " + before[i] + " -> " + after[i]);
      }
    }
  }

  private static int[] words(CipherState state) throws ReflectiveOperationException {
    int[] words = new int[154];
    for (int i = 0; i < words.length; i++) {
      words[i] = CipherState.class.getDeclaredField("word" + (i + 1)).getInt(state);
    }
    return words;
  }
}

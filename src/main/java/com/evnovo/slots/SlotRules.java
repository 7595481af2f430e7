package com.evnovo.slots;

import java.util.Arrays;

/**
 * Supplies the concrete paylines, pay table, reel strips and symbol images, and scores one line of
 * five stops.
 */
public final class SlotRules extends SlotModel {
  
  // Payline patterns: row index (0 to 2) on each of the 5 reels
  public static int[][] paylines = {
	  
	  {1, 1, 1, 1, 1},
	  {0, 0, 0, 0, 0},
	  {2, 2, 2, 2, 2},
	  {0, 1, 2, 1, 0},
	  {2, 1, 0, 1, 2},
	  {1, 0, 1, 2, 1},
	  {1, 2, 1, 0, 1},
	  {0, 0, 1, 2, 2},
	  {2, 2, 1, 0, 0},
	  {0, 1, 0, 1, 0},
	  {2, 1, 2, 1, 2},
	  {1, 0, 1, 0, 1},
	  {1, 2, 1, 2, 1},
	  {0, 1, 1, 1, 0},
	  {1, 0, 0, 0, 1},
	  {2, 1, 1, 1, 2},
	  {0, 0, 1, 0, 0},  
	  {2, 2, 1, 2, 2}, 
	  
  };

  // Lookup table associates payout with symbol on spin
  // Rows: symbol, columns: run length 1 to 5
  public static final int payTable[][] = {
	  { 0,      0,       100,     350,     1125},
	  { 0,      0,         0,      -2,       -3},
	  { 0,      0,       250,     700,     2250},
	  { 0,      0,       125,     350,     1125},
	  { 0,      0,       100,     250,     1000},
	  { 0,      0,        75,     225,      750},
	  { 0,      0,        50,     150,      500},
	  { 0,      0,        40,     100,      375},
	  { 0,      0,        30,      90,      300},
	  { 0,      0,        20,      60,      225},
	  { 0,      0,        10,      40,      150},
  };
  
  // Symbol counts for each of the five reels
  public static final int symbolCounts0[] = {2, 9, 1, 2, 3, 4, 5, 6, 7, 8, 9};
  /**
   * Entry i is how many frames of symbol i (its row in payTable) the reel carries; every reel has
   * the same counts.
   */
  public static final int symbolCounts1[] = {2, 9, 1, 2, 3, 4, 5, 6, 7, 8, 9};
  public static final int symbolCounts2[] = {2, 9, 1, 2, 3, 4, 5, 6, 7, 8, 9};
  public static final int symbolCounts3[] = {2, 9, 1, 2, 3, 4, 5, 6, 7, 8, 9};
  public static final int symbolCounts4[] = {2, 9, 1, 2, 3, 4, 5, 6, 7, 8, 9};
  
  @Override
  public Object getPayTable() {
    return payTable;
  }

  @Override
  public Object getPaylines() {
    return paylines;
  }
  
  // Symbol counts for the given reel index, or null
  @Override
  public int[] getSymbolCounts(int index) {
    // Any index outside 0 to 4 leaves counts as null, so callers must check before indexing.
    int[] counts = null;
    switch (index) {
	    case 0:
	    	counts = symbolCounts0;
	    	break;
	    case 1:
	    	counts = symbolCounts1;
	    	break;
	    case 2:
	    	counts = symbolCounts2;
	    	break;
	    case 3:
	    	counts = symbolCounts3;
	    	break;
	    case 4:
	    	counts = symbolCounts4;
    }
    
    return counts;
  }

  // Return an integer reference to the image for each symbol 
  @Override
  public int[] getImageIds() {
    return new int[] {R.drawable.wild, R.drawable.scatter, R.drawable.seven,
    				  R.drawable.bell, R.drawable.triple_bar, R.drawable.double_bar,
    				  R.drawable.one_bar, R.drawable.plum, R.drawable.lemon, R.drawable.apple,
    				  R.drawable.cherry, R.drawable.blank};
  }
  
  @Override
  public ReelState evaluate(int[] reelStops) {
	  // best starts as the payout of the mixed run found below.
	  int count = 0, leadingWilds = 0, best = 0;
	  int symbol = 0;
	  int bestSymbol = 0;
	  
	  // Evaluate normal paylines; wilds (0) extend the run
	  for (int i = 0; i < 5; i++) {
		  
		  // Leading wilds leave symbol at 0, so the first non-wild stop fixes the symbol the run
		  // matches.
		  if (symbol == 0)
			  symbol = reelStops[i];
		  
		  if (reelStops[i] != symbol && reelStops[i] != 0)
		  	break;
    	
		  // count is at least 1 after this loop because the first reel always matches, so count-1
		  // is a valid column.
		  count++;
	  }

	  // All-wild lines keep symbol 0 and pay from the wild row, e.g. five wilds pay payTable[0][4]
	  // = 1125.
	  best = payTable[symbol][count-1];
	  bestSymbol = symbol;
	  
	  // Count the run of wilds from the first reel
	  for (int i = 0; i < 5; i++) {
		  if (reelStops[i] == 0)
			  leadingWilds++;
		  else
			  break;
	  }
	  
	  int wildPayout;
	  // A single leading wild pays nothing alone; two wilds would read column 1, which is 0 in the
	  // table.
	  if (leadingWilds > 1)
	  	wildPayout = payTable[0][leadingWilds-1];
	  else
		wildPayout = 0;

	  // The pure wild run replaces the mixed run only when it pays strictly more, and count then
	  // becomes the wild run length.
	  if (wildPayout > 0 && wildPayout > best) {
		  if (leadingWilds == 0) {
			  throw new RuntimeException("--------------------------------dddddddddddd: " + Arrays.toString(reelStops));
		  }
		  best = wildPayout;
		  bestSymbol = 0;
		  count = leadingWilds;
	  }
	  
	  ReelState state = new ReelState();
	  state.reelStops = reelStops;
	  state.payout = best;
	  
	  state.symbol = bestSymbol;
	  
	  state.count = count;
	  // Negative table entries (the row for symbol 1) mark a different win kind rather than a
	  // credit amount.
	  if (state.payout < 0)
		  state.winType = ReelState.KIND_FREE_SPINS;
	  else
		  state.winType = ReelState.KIND_CREDITS;
	  
	  return state;
  }
}

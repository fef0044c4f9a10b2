package com.valdemex.stats1;

import java.util.Random;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/** A coin that lands on heads or tails at random each time it is tapped. */
public class Coinflip extends Activity implements View.OnClickListener {
	private final Random random = new Random();
	private ImageView coin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		coin = new ImageView(this);
		coin.setOnClickListener(this);
		// Flipping before setContentView means the coin never appears without a face.
		flip();
		setContentView(coin);
	}

	@Override
	public void onClick(View v) {
		flip();
	}

	private void flip() {
		// nextBoolean gives heads and tails about even odds on every tap.
		coin.setImageResource(random.nextBoolean() ? R.drawable.head : R.drawable.tail);
	}
}

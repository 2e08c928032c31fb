package chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final Chip chip;

  public ChipCheckedListener(Chip chip) {
    this.chip = chip;
  }

  @Override
  public void onCheckedChanged(CompoundButton v, boolean isChecked) {
    // The event is dropped when the chip has no listener in h.
    if (chip.h != null) {
      chip.h.onCheckedChanged(v, isChecked);
    }
  }
}

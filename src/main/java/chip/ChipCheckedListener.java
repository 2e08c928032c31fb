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
    CompoundButton.OnCheckedChangeListener internal = internalListener(chip);
    if (internal != null) {
      internal.onCheckedChanged(v, isChecked);
    }
  }

  /**
   * Chip keeps the listener its ChipGroup installs private and offers no getter, so it is read by
   * reflection; null when it is unset or cannot be read.
   */
  private static CompoundButton.OnCheckedChangeListener internalListener(Chip chip) {
    try {
      java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
      field.setAccessible(true);
      return (CompoundButton.OnCheckedChangeListener) field.get(chip);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }
}

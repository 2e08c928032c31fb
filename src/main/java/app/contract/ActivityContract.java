package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;

/**
 * The activity-result contract the launcher registers for the gallery wallpaper (code 3): the
 * image cropper. The input is the crop request (CropImageContractOptions); the picker and crop
 * screens run, and the result handed back is the cropper's CropImageView.CropResult.
 */
public final class ActivityContract extends ActivityResultContract<Object, Object> {
    public final int code;
    public final CropImageContract cropContract = new CropImageContract();

    public ActivityContract(int code) {
        this.code = code;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        return cropContract.createIntent(context, (CropImageContractOptions) input);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return cropContract.parseResult(resultCode, intent);
    }
}

/*
 * Lets the user build an edited photo on top of the picture in SharedImage.original, inside a
 * frame layout. A horizontal strip below it switches between rain overlays, text thumbnails,
 * stickers and frames. Each mode swaps both the strip's adapter and its item click listener. Rain
 * picks are handled inline by setting rainImg. Text, sticker and frame picks go to separate
 * listener classes that receive this activity. Done flattens the whole frame layout into one
 * bitmap, stores it in SharedImage.result, opens Image_Edit_Activity2 and shows the full-screen ad
 * if it has loaded.
 */
package raldevia.rainphotoeditor.rainphotoframe.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.rainphotoeditor.rainphotoframe.Constant_pack.HorizontalListView;
import raldevia.rainphotoeditor.rainphotoframe.R;
import raldevia.rainphotoeditor.rainphotoframe.TextDemo.StickerView;

import java.util.ArrayList;

import unnamed.AdCloseListener;
import unnamed.AssetUtils;
import unnamed.FrameAdapter;
import unnamed.FrameClickListener;
import unnamed.FrameItem;
import unnamed.InterstitialManager;
import unnamed.ItemAdapter;
import unnamed.OnEditDismissListener;
import unnamed.RainAdapter;
import unnamed.SharedImage;
import unnamed.StickerClickListener;
import unnamed.TextClickListener;

public class Edit_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * cropImage is given the photo in onCreate and rainImg receives the rain overlay chosen from
     * the strip; frameImg is only looked up in this class.
     */
    public ImageView cropImage, rainImg, frameImg, done;
    public FrameLayout main_frame;
    /**
     * suitList is the single strip shared by all four modes, so the last mode button pressed
     * decides what a tap on an item does.
     */
    public HorizontalListView suitList;
    public LinearLayout rainBtn, stickerBtn, textBtn, rain_frm_btn;

    /**
     * itemAdapter is replaced on every text or sticker press and wraps whichever of textArray or
     * stickerArray was built last.
     */
    public ItemAdapter itemAdapter;

    /**
     * Both lists hold only thumbnail drawable IDs, not thumbnail and full-image pairs, and each is
     * rebuilt from scratch whenever its button is pressed.
     */
    public ArrayList<Integer> stickerArray;
    public ArrayList<Integer> textArray;

    /**
     * FrameItem pairs a thumbnail ID with a full-size resource ID; mList feeds the rain strip and
     * mSuitList the frame strip, so switching modes never disturbs the other list.
     */
    public ArrayList<FrameItem> mSuitList;
    public ArrayList<FrameItem> mList;

    public Integer res_ID;
    /**
     * Nothing in this class assigns mStickerV; while it is null, the dismiss listener does
     * nothing.
     */
    public StickerView mStickerV;
    public ArrayList<View> viewArray = new ArrayList<>();
    public InterstitialManager fullScreenAdManager;

    /**
     * Every onClick branch calls this first, so a sticker in edit mode is taken out of it before
     * the strip changes or the image is captured.
     */
    public OnEditDismissListener mOnEditDismissListener = new OnEditDismissListener() {
        @Override
        public void dismiss() {
            if (mStickerV != null) {
                mStickerV.setInEdit(false);
            }
        }
    };

    /**
     * The interstitial is created and starts loading when the screen opens, so it has time to load
     * before the user presses Done and isReady is checked.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_);


        fullScreenAdManager = new InterstitialManager(this);
        fullScreenAdManager.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        fullScreenAdManager.setAdCloseListener(new AdCloseListener(this));
        fullScreenAdManager.interstitialAd.loadAd(AssetUtils.getAdRequest().request);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        done = (ImageView) findViewById(R.id.done_btn);
        done.setOnClickListener(this);
        main_frame = (FrameLayout) findViewById(R.id.main_frm);
        main_frame.setOnClickListener(this);
        cropImage = (ImageView) findViewById(R.id.crop_image);
        // The photo arrives through a static shared field rather than an intent extra, so whatever
        // opens this screen is expected to have filled SharedImage.original first.
        cropImage.setImageBitmap(SharedImage.original);
        rainImg = (ImageView) findViewById(R.id.rain_image);
        frameImg = (ImageView) findViewById(R.id.frm_image);
        suitList = (HorizontalListView) findViewById(R.id.suit_list);
        rainBtn = (LinearLayout) findViewById(R.id.rain_btn);
        rainBtn.setOnClickListener(this);
        textBtn = (LinearLayout) findViewById(R.id.rain_txt_btn);
        textBtn.setOnClickListener(this);
        stickerBtn = (LinearLayout) findViewById(R.id.rain_stic_btn);
        stickerBtn.setOnClickListener(this);
        rain_frm_btn = (LinearLayout) findViewById(R.id.rain_frm_btn);
        rain_frm_btn.setOnClickListener(this);
        // Rain overlays are the strip's content when the screen first appears.
        loadRainFrames();


    }

    /**
     * mList is replaced with a new list on every call, so pressing the rain button again resets
     * the strip instead of adding to the old items.
     */
    public final void loadRainFrames() {
        mList = new ArrayList<>();
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00001, R.drawable.rain_00001, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00002, R.drawable.rain_00002, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00003, R.drawable.rain_00003, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00006, R.drawable.rain_00006, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00007, R.drawable.rain_00007, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00008, R.drawable.rain_00008, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00009, R.drawable.rain_00009, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00010, R.drawable.rain_00010, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00011, R.drawable.rain_00011, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00012, R.drawable.rain_00012, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00013, R.drawable.rain_00013, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00014, R.drawable.rain_00014, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00015, R.drawable.rain_00015, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00016, R.drawable.rain_00016, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00017, R.drawable.rain_00017, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00018, R.drawable.rain_00018, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00019, R.drawable.rain_00019, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00020, R.drawable.rain_00020, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00021, R.drawable.rain_00021, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00022, R.drawable.rain_00022, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00023, R.drawable.rain_00023, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00029, R.drawable.rain_00029, mList);
        AssetUtils.addFrameItem(R.drawable.thumb_rain_00032, R.drawable.rain_00032, mList);
        mList.add(new FrameItem(R.drawable.thumb_rain_00033, R.drawable.rain_00033));

        // The adapter and the click listener below both index mList by position, so the strip
        // order and the list order are the same list.
        RainAdapter rainFrame = new RainAdapter(this,
                mList);
        suitList.setAdapter(rainFrame);
        suitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // position indexes mList directly; tapping the third thumbnail sets rainImg to
                // mList.get(2).frameRes, the full-size image paired with it.
                int rID = mList.get(position).frameRes;
                rainImg.setImageResource(rID);
            }

        });
    }

    /**
     * Dispatches on the six views registered in onCreate. A tap on the background only dismisses,
     * Done captures and moves on, and the four mode buttons swap the strip's content.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_frm:
                mOnEditDismissListener.dismiss();
                break;
            case R.id.done_btn:
                mOnEditDismissListener.dismiss();
                // The bitmap takes main_frame's current size, so the layout must already be
                // measured, because createBitmap rejects a zero width or height. ARGB_8888 uses 4
                // bytes per pixel, so a 1080x1080 frame needs about 4.7 MB.
                Bitmap frm=Bitmap.createBitmap(main_frame.getWidth(), main_frame.getHeight(),
                        Bitmap.Config.ARGB_8888);
                // Drawing the layout onto the canvas flattens the photo and every child view into
                // one image. Because dismiss ran just before, the capture is taken with edit mode
                // off.
                main_frame.draw(new Canvas(frm));
                // The result is stored in the static SharedImage.result before the next activity
                // starts, mirroring how the input came in through SharedImage.original.
                SharedImage.result = frm;

                // The next activity starts in every case; the ad is shown on top only when isReady
                // reports that it has loaded.
                startActivity(new Intent(Edit_Activity.this, Image_Edit_Activity2.class));
                if (fullScreenAdManager != null && fullScreenAdManager.isReady()) {
                    fullScreenAdManager.interstitialAd.show();
                }

                break;


            case R.id.rain_btn:
                mOnEditDismissListener.dismiss();
                // Re-running loadRainFrames rebuilds mList and puts back the inline rain click
                // listener that the other modes replaced.
                loadRainFrames();
                break;

            case R.id.rain_txt_btn:
                mOnEditDismissListener.dismiss();
                textArray = new ArrayList<Integer>();
                AssetUtils.addStickerItem(R.drawable.thumb_text_00001, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00002, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00003, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00004, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00005, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00006, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00007, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00008, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00009, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00010, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00011, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00012, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00013, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00014, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00015, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00016, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00017, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00018, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00019, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00020, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00021, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00022, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00023, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00024, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00025, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00026, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00027, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00028, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00028, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00029, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00030, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00031, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00032, textArray);
                AssetUtils.addStickerItem(R.drawable.thumb_text_00033, textArray);
                textArray.add(R.drawable.thumb_text_00034);
                // ItemAdapter takes the plain ID list, while TextClickListener is given the
                // activity itself rather than the list.
                itemAdapter = new ItemAdapter(this, textArray);
                suitList.setAdapter(itemAdapter);
                suitList.setOnItemClickListener(new TextClickListener(this));

                break;
            case R.id.rain_stic_btn:
                mOnEditDismissListener.dismiss();
                // Follows the same steps as text mode, using the decorate thumbnails and
                // StickerClickListener.
                stickerArray = new ArrayList<Integer>();
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00005, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00006, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00007, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00008, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00009, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00010, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00015, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00016, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00017, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00018, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00019, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00020, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00021, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00024, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00025, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00026, stickerArray);
                AssetUtils.addStickerItem(R.drawable.thumb_decorate_00027, stickerArray);
                stickerArray.add(R.drawable.thumb_decorate_00028);
                itemAdapter = new ItemAdapter(this, stickerArray);
                suitList.setAdapter(itemAdapter);
                suitList.setOnItemClickListener(new StickerClickListener(this));
                break;
            case R.id.rain_frm_btn:
                mOnEditDismissListener.dismiss();
                // Frame mode uses FrameItem pairs like rain mode, but keeps them in its own list
                // mSuitList and hands picks to FrameClickListener.
                mSuitList = new ArrayList<FrameItem>();
                AssetUtils.addFrameItem(R.drawable.thumb_frame_00001, R.drawable.frame_00001, mSuitList);
                AssetUtils.addFrameItem(R.drawable.thumb_frame_00002, R.drawable.frame_00002, mSuitList);
                AssetUtils.addFrameItem(R.drawable.thumb_frame_00003, R.drawable.frame_00003, mSuitList);
                AssetUtils.addFrameItem(R.drawable.thumb_frame_00006, R.drawable.frame_00006, mSuitList);
                AssetUtils.addFrameItem(R.drawable.thumb_frame_00007, R.drawable.frame_00007, mSuitList);
                AssetUtils.addFrameItem(R.drawable.thumb_frame_00008, R.drawable.frame_00008, mSuitList);
                AssetUtils.addFrameItem(R.drawable.thumb_frame_00009, R.drawable.frame_00009, mSuitList);
                AssetUtils.addFrameItem(R.drawable.thumb_frame_00010, R.drawable.frame_00010, mSuitList);
                AssetUtils.addFrameItem(R.drawable.thumb_frame_00011, R.drawable.frame_00011, mSuitList);
                AssetUtils.addFrameItem(R.drawable.thumb_frame_00013, R.drawable.frame_00013, mSuitList);
                AssetUtils.addFrameItem(R.drawable.thumb_frame_00016, R.drawable.frame_00016, mSuitList);
                mSuitList.add(new FrameItem(R.drawable.thumb_frame_00017, R.drawable.frame_00017));

                FrameAdapter adapter = new FrameAdapter(this, mSuitList);
                suitList.setAdapter(adapter);
                suitList.setOnItemClickListener(new FrameClickListener(this));
                break;
            // Any other view that reaches this handler is ignored, and dismiss is not called for
            // it.
            default:
                return;

        }
    }

}

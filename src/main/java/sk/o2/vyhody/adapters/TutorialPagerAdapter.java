/*
 * Supplies the pages of a tutorial ViewPager, one page for each image resource id in images. Each
 * page is inflated when needed, has its image loaded with Glide, and is added to the container and
 * later removed from it. The view itself serves as the page key. Page 0 shows three text blocks
 * that slide in one after another the first time it is built in the process. Page 2 shows a
 * continue button that opens AskForQuestionsActivity and finishes the host activity.
 */
package sk.o2.vyhody.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import sk.o2.vyhody.R;
import sk.o2.vyhody.activities.AskForQuestionsActivity;

public class TutorialPagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * The field is static, so all adapter instances share it. Once page 0 has been built, later
     * adapters skip the slide-in until the process restarts.
     */
    private static boolean animationPlayed = false;

    private Context context;
    private LayoutInflater layoutInflater;
    private int[] images;

    public TutorialPagerAdapter(Context context, int[] images){
        this.context = context;
        this.images = images;
        this.layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // There is one page per image, so an empty array gives no pages.
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated view as the key, so comparing identity is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.tutorial_item, container, false);

        ImageView imageView = view.findViewById(R.id.image);
        Glide.with(context).load(images[position]).into(imageView);

        Button continueButton = view.findViewById(R.id.button_continue);

        continueButton.setOnClickListener(this);

        // The continue button appears only on the page at index 2, so with fewer than three images
        // no page shows it.
        if(position == 2){
            continueButton.setVisibility(View.VISIBLE);
        }
        else{
            continueButton.setVisibility(View.GONE);
        }

        LinearLayout item1 = view.findViewById(R.id.text1);
        LinearLayout item2 = view.findViewById(R.id.text2);
        LinearLayout item3 = view.findViewById(R.id.text3);


        if(position == 0){
            item1.setVisibility(View.VISIBLE);
            item2.setVisibility(View.VISIBLE);
            item3.setVisibility(View.VISIBLE);


            if(!animationPlayed) {
                Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.animate_from_bottom_one);
                // Offsets of 1000, 2000 and 3000 ms start the three blocks one second apart.
                // setFillAfter keeps each block at its end state once it finishes.
                animation1.setStartOffset(1000);
                animation1.setFillAfter(true);

                Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.animate_from_bottom_one);
                animation2.setStartOffset(2000);
                animation2.setFillAfter(true);

                Animation animation3 = AnimationUtils.loadAnimation(context, R.anim.animate_from_bottom_one);
                animation3.setStartOffset(3000);
                animation3.setFillAfter(true);

                item1.startAnimation(animation1);
                item2.startAnimation(animation2);
                item3.startAnimation(animation3);
            }

            // Set even when the animation was skipped, so page 0 built again, for example after
            // being destroyed on a swipe, shows the blocks without animating.
            animationPlayed = true;
        }
        else{
            item1.setVisibility(View.GONE);
            item2.setVisibility(View.GONE);
            item3.setVisibility(View.GONE);
        }

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root view of tutorial_item to be a RelativeLayout.
        container.removeView((RelativeLayout)object);
    }


    @Override
    public void onClick(View view) {
        // Every page's button shares this handler. The context must be an Activity for the finish
        // call that follows.
        Intent i = new Intent(context, AskForQuestionsActivity.class);
        context.startActivity(i);
        ((Activity)context).finish();
    }
}

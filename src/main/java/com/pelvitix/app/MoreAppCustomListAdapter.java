/*
 * Binds each MoreAppObject in the shared list to a reused row view, filling in name, rating and
 * rating count and starting the icon download. Each row's ImageView carries the object it shows as
 * its tag. A download starts only when that tag changes. ImageDownloadManager drops a finished
 * download whose view now carries a different tag.
 */
package com.pelvitix.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welsalin.samuraidefense.R;

import java.util.List;

public class MoreAppCustomListAdapter extends BaseAdapter {

	private Activity activity;
	private List<MoreAppObject> moreAppObjects;

	public MoreAppCustomListAdapter(Activity activity,List<MoreAppObject> moreObjects) {
		this.activity = activity;
		this.moreAppObjects = moreObjects;
	}

	@Override
	public int getCount() {
		// Reads the list live, so changes to the caller's list appear after notifyDataSetChanged.
		return moreAppObjects.size();
	}

	@Override
	public Object getItem(int location) {
		return moreAppObjects.get(location);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

	

	@Override
	public View getView(final int position,View convertView,ViewGroup parent) {
		
		ViewHolderItem viewHolder ;
		// Inflates and looks up child views only for new rows; recycled rows reuse the holder
		// saved in the view's tag.
		if(convertView == null){
			convertView = activity.getLayoutInflater().inflate(R.layout.more_app_listview_row, parent,false);
		 viewHolder = new ViewHolderItem();
		viewHolder.name = convertView.findViewById(R.id.app_name);
		viewHolder.rating = convertView.findViewById(R.id.app_rating);
		viewHolder.rateCount = convertView.findViewById(R.id.app_rate_count); 
		viewHolder.download = convertView.findViewById(R.id.app_download); 
		viewHolder.image = convertView.findViewById(R.id.app_image);
		viewHolder.downloadProgerssBar = convertView.findViewById(R.id.image_loading_progers_dialog);
		convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		MoreAppObject appObject = 	moreAppObjects.get(position);
		if(appObject != null) {
			// Rebinding a row to the object it already shows, as on redraws, does not restart the
			// download.
			boolean showsThisApp = viewHolder.image.getTag() == appObject;
			if( !showsThisApp && viewHolder.image != null &&
				viewHolder.downloadProgerssBar != null) {
					viewHolder.image.setTag(appObject);
					ImageDownloadManager.downloadImage(activity,appObject, viewHolder.image,viewHolder.downloadProgerssBar,appObject.Icon,false);
				}
			 if(viewHolder.name != null){
				 viewHolder.name.setText(appObject.Name);
			 }
			 if(viewHolder.rateCount != null){
				 // Shown as, for example, ( 12 ) for a count of 12.
				 viewHolder.rateCount.setText("( "+appObject.RateCount+" )");
			 }
			 if (viewHolder.rating != null) {
				 viewHolder.rating.setRating(appObject.Rate);
				 viewHolder.rating.setClickable(false);
			 }
			 
		}
		
		return convertView;
	}

	static class ViewHolderItem {
		TextView name;
		RatingBar rating;
		TextView rateCount;
		TextView download;
		ImageView image;
		ProgressBar downloadProgerssBar;
		int position;
	}
	

}

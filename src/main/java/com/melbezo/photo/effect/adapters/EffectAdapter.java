/*
 * Supplies the thumbnails for the horizontal effect strip, turning each resource id in the array
 * into a decoded bitmap. getView reuses recycled row views through a ViewHolder tag and asks
 * cacheImage for the bitmap, which decodes a resource the first time its position is shown and
 * then serves it from a map keyed by position.
 */
package com.melbezo.photo.effect.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.melbezo.photo.effect.R;

import java.util.HashMap;

public class EffectAdapter extends ArrayAdapter<Integer> 
{
    private Context context;
    private Integer[] effectImages;
    /**
     * Keyed by list position, not resource id; it only grows until an out-of-memory error clears
     * it.
     */
    private HashMap<Integer, Bitmap> cache = new HashMap<Integer, Bitmap>();
  
  
    public EffectAdapter(Context context, int resource,Integer[] objects)
    {
          super(context, resource, objects);
        this.context = context;
        this.effectImages = objects;
    }
  
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
      View v = convertView;
      ViewHolder holder;  
      // A new row is inflated and its ImageView stored as the tag, so recycled rows skip
      // findViewById.
      if (v == null) 
      {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = li.inflate(R.layout.effect_adapter, null);         
            holder = new ViewHolder();
            holder.hairImageView = (ImageView)v.findViewById(R.id.hairImageView);       
            v.setTag(holder);
      }
        else
        {
              holder = (ViewHolder) v.getTag();
        } 
        
      holder.hairImageView.setImageBitmap(cacheImage(position));    
      return v;
    } 
    
    /**
     * The argument is a list position and indexes effectImages directly. It must be between 0 and
     * the array length minus 1.
     */
    private Bitmap cacheImage(Integer position)
    {      
        Bitmap captureBitmap = null;
       
        try {
        
            if(cache.containsKey(position)){
                 captureBitmap = cache.get(position);  
            } 
            else
            {            
                BitmapFactory.Options b = new BitmapFactory.Options();
                b.inPurgeable = true;
              
                captureBitmap = BitmapFactory.decodeResource(   context.getResources(),                                                    
                                                            effectImages[position].intValue(),b);  
                // Rescales to the same width and height, so the size stays as decoded.
                captureBitmap = Bitmap.createScaledBitmap(  captureBitmap, 
                                                            captureBitmap.getWidth(), 
                                                            captureBitmap.getHeight(), 
                                                            true);  
                cache.put(position, captureBitmap);                        
            } 
        }
        catch (OutOfMemoryError e)
        {
            // drop cached thumbnails to free memory
            cache.clear();
        }
       // After an out-of-memory error this is null, which leaves the thumbnail blank, or the
       // decoded but unscaled bitmap if only the scaling step failed; neither is cached.
       return captureBitmap;
    }
  
    private class ViewHolder 
    {
        ImageView hairImageView;       
    }    
}

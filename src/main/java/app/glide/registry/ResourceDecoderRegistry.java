/*
 * Keeps resource decoders in named buckets and answers queries in bucket order, then in
 * registration order within a bucket. append places a bucket at the end of the order the first
 * time it is named, and reorderBuckets moves the listed buckets to the front. Every registry
 * method is synchronized on the registry.
 */
package app.glide.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceDecoderRegistry {
  public final List<String> bucketOrder = new ArrayList<>();
  public final Map<String, List<Entry<?, ?>>> entries = new HashMap<>();

  public synchronized <T, R> void append(
      @NonNull String bucket,
      @NonNull ResourceDecoder<T, R> decoder,
      @NonNull Class<T> dataClass,
      @NonNull Class<R> resourceClass) {
    List<Entry<?, ?>> decoders = getOrCreateBucket(bucket);
    decoders.add(new Entry<>(dataClass, resourceClass, decoder));
  }

  @NonNull
  public synchronized <T, R> List<ResourceDecoder<T, R>> getRegisteredDecoders(
      @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
    List<ResourceDecoder<T, R>> result = new ArrayList<>();
    for (String bucket : bucketOrder) {
      List<Entry<?, ?>> entries = this.entries.get(bucket);
      if (entries == null) {
        continue;
      }
      for (Entry<?, ?> entry : entries) {
        if (entry.handles(dataClass, resourceClass)) {
          result.add((ResourceDecoder<T, R>) entry.decoder);
        }
      }
    }

    return result;
  }

  @NonNull
  public final synchronized List<Entry<?, ?>> getOrCreateBucket(
      @NonNull String bucket) {
    // A bucket joins the order only the first time it is named, so repeat calls reuse its existing
    // list and position.
    if (!bucketOrder.contains(bucket)) {
      // Add the bucket to the end of the list of buckets.
      bucketOrder.add(bucket);
    }
    List<Entry<?, ?>> entries = this.entries.get(bucket);
    if (entries == null) {
      entries = new ArrayList<>();
      this.entries.put(bucket, entries);
    }
    return entries;
  }

  @NonNull
  public synchronized <T, R> List<Class<R>> getResourceClasses(
      @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();
    for (String bucket : bucketOrder) {
      List<Entry<?, ?>> entries = this.entries.get(bucket);
      if (entries == null) {
        continue;
      }
      for (Entry<?, ?> entry : entries) {
        // Duplicates are skipped, so a resource class handled by several decoders appears once, at
        // its first position.
        if (entry.handles(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
          result.add((Class<R>) entry.resourceClass);
        }
      }
    }

    return result;
  }

  /**
   * The parameter shadows the field. Listed buckets come first in the given order, followed by
   * earlier buckets that were not listed, in their previous relative order. For example, existing
   * [a, b, c] with new order [c, x] becomes [c, x, a, b].
   */
  public synchronized void reorderBuckets(@NonNull List<String> bucketOrder) {
    List<String> previouslyRegisteredBuckets = new ArrayList<>(this.bucketOrder);
    this.bucketOrder.clear();
    for (String bucket : bucketOrder) {
      this.bucketOrder.add(bucket);
    }
    for (String bucket : previouslyRegisteredBuckets) {
      if (!bucketOrder.contains(bucket)) {
        this.bucketOrder.add(bucket);
      }
    }
  }

  public static class Entry<T, R> {
    public final Class<T> dataClass;
    public final Class<R> resourceClass;
    public final ResourceDecoder<T, R> decoder;

    public Entry(
        @NonNull Class<T> dataClass,
        @NonNull Class<R> resourceClass,
        ResourceDecoder<T, R> decoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.decoder = decoder;
    }

    /**
     * Matches when the stored data class is the requested one or a supertype of it, and the stored
     * resource class is the requested one or a subtype of it. For example, an entry for Object to
     * String handles a request for String to CharSequence, but not one for Object to Integer.
     */
    public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}

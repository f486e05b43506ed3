/*
 * Plain holder for image metadata (camera make and model, date, artist, GPS, lens, thumbnail
 * location, exposure, aperture, focal length, a flash flag and a list of raw IFD entries), whose
 * toString builds a multi-line labelled dump.
 */
package app.widget.core;

import java.util.List;

public class ImageMetadata {

	public List<IfdEntry> entries;

	public String make;
	public String model;
	public String dateTime;
	public String artist;
	public GpsInfo gpsInfo;
	public String lensModel;// 镜头

	public ThumbnailInfo thumbnailInfo;

	public String exposureTime;
	public String focalLength;
	public String aperture; //光圈

	public boolean flashFired;

	@Override
	public String toString() {
		// Each field goes on its own labelled line; StringBuilder.append writes a null String as
		// the text null, while a null gpsInfo or thumbnailInfo leaves its whole block out.
		StringBuilder info = new StringBuilder(StringUtil.decode(""));
		info.append(StringUtil.decode(""))
				.append(make)
				.append("\n").append(StringUtil.decode("")).append(model)
				.append("\n").append(StringUtil.decode("")).append(dateTime)
				.append("\n").append(StringUtil.decode("")).append(artist)
				.append("\n");
		if (gpsInfo != null)
			info.append(gpsInfo.toString()).append("\n");
		info.append(StringUtil.decode("")).append(lensModel)
				.append("\n");

		if (thumbnailInfo != null)
			info.append(thumbnailInfo.toString()).append("\n");

		info.append(StringUtil.decode("")).append(exposureTime)
				.append("\n").append(StringUtil.decode("")).append(aperture)
				.append("\n").append(StringUtil.decode("")).append(focalLength)
				.append("\n").append(StringUtil.decode("")).append(flashFired)
				.append("\n");


		// The entry list may be null, and null elements inside it are skipped rather than printed.
		if (entries != null) {
			for (IfdEntry ifdEntry : entries) {
				if (ifdEntry != null)
					info.append(ifdEntry.toString()).append("\n");
			}
		}

		return StringBuilderUtil.build("", info);
	}

	/**
	 * GPS coordinates stored as already formatted strings; toString wraps them in a labelled
	 * block.
	 */
	public static class GpsInfo {
		public String latitude;
		public String longitude;

		public String toString() {
			return new StringBuilder(StringUtil.decode(""))
					.append(StringUtil.decode("")).append(latitude)
					.append("\n").append(StringUtil.decode("")).append(longitude)
					.append("\n").append(StringUtil.decode("")).toString();
		}
	}

	/**
	 * Location of an embedded thumbnail, with offset and length kept as text.
	 */
	public static class ThumbnailInfo {
		public String offset;
		public String length;

		public String toString() {
			return new StringBuilder(StringUtil.decode(""))
					.append(StringUtil.decode("")).append(offset)
					.append("\n").append(StringUtil.decode(""))
					.append(length).append("\n")
					.append(StringUtil.decode("")).toString();
		}
	}

	/**
	 * One IFD entry whose name, value, format and component count are all kept as text for
	 * display.
	 */
	public static class IfdEntry {
		public String count;
		public String name;
		public String value;

		public String format;

		public String toString() {
			return new StringBuilder(StringUtil.decode(""))
					.append(StringUtil.decode("")).append(name)
					.append("\n").append(StringUtil.decode("")).append(value)
					.append("\n").append(StringUtil.decode("")).append(format)
					.append("\n").append(StringUtil.decode("")).append(count)
					.append("\n").append(StringUtil.decode("")).toString();
		}
	}
}

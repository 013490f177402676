package app.loadstate

import app.adapter2.LoadStateBinding

/** The row holder of a paged list's load state footer. */
class LoadStateViewHolder(@JvmField val binding: LoadStateBinding) : j1.m0(binding.root)
